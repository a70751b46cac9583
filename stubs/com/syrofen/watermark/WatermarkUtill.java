// Stand-in for the SDK's watermark helper (outside code): where the mark goes.
package com.syrofen.watermark;

public class WatermarkUtill {
    public enum WatermarkType {
        FOOTER
    }
}
