/*
 * Event carrying one boolean flag, set by the constructor or left false.
 */
package app.model;

public class LoginStateEvent {

    public boolean flag;

    public LoginStateEvent(boolean flag) {
        this.flag = flag;
    }

    public LoginStateEvent() {
    }
}
