// Stand-in for Cling's org.fourthline.cling.controlpoint.ControlPoint (DLNA/UPnP stack, not served):
// a search sends nothing on the network and so finds no renderer.
package org.fourthline.cling.controlpoint;

public class ControlPoint {
    public void search() {
    }
}
