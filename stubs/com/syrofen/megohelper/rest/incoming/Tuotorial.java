// Stand-in for the helper SDK (outside code): reply of the tutorial request.
package com.syrofen.megohelper.rest.incoming;

public class Tuotorial {
    public String isuserconnect;
    /** Null when the server has no tutorial. */
    public Object tutorial_obj_data;
}
