package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.security.Permission;

/**
 * Runs app code that ends the process with System.exit and stops it right there: the exit call
 * throws instead (a security manager that refuses only exit; Java 17, see README), so the test
 * can check what was stored and started before it.
 */
public final class NoExit {
    private NoExit() {}

    public static void expectExit(Runnable action) {
        final int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {}

            @Override
            public void checkPermission(Permission perm, Object context) {}

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("System.exit(" + code + ")");
            }
        });
        try {
            action.run();
            fail("System.exit was not called");
        } catch (SecurityException stopped) {
            assertEquals(0, status[0]);
        } finally {
            System.setSecurityManager(before);
        }
    }
}
