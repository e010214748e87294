package customtabs;

/**
 * The merged view binding of fragment_category (kind 2: owner the root, session the progress bar,
 * callbackName the progress layout, extraState the list, sessionId the status text) and of
 * item_options (kind 3: owner the root, session the image, callbackName the row layout,
 * extraState the title, sessionId the divider line). The library roles of this merged class are in
 * src/other.
 */
public final class SessionRequestState {
    public int kind;
    public Object callbackName;
    public Object extraState;
    public Object owner;
    public Object session;
    public Object sessionId;

    public SessionRequestState(Object owner, Object session, Object callbackName, Object extra, Object identifier, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.session = session;
        this.callbackName = callbackName;
        extraState = extra;
        sessionId = identifier;
    }
}
