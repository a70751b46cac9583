// Stand-in for the helper SDK (outside code): the server's "no data" reply.
package com.syrofen.megohelper.rest.incoming;

public class NoDataFound {
    public int Status;
    public String msg;
}
