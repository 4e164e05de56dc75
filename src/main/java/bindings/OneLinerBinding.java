package bindings;

/**
 * Views of the one-liner page layout, set one by one by OneLinerActivity.
 */
public final class OneLinerBinding {
    public Object adContainer, navIcon, scrollView, forwardButton, pageText, backButton, titleView;
}
