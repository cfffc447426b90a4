package librarys.support.callback;

/**
 * A step that is carried out when it is called.
 */
public interface OnCompleteListener {

    void obeyed();
}
