package quadetix.storiesbook.englishstories1;

/**
 * The view ids AdsListActivity looks up.
 */
public final class ResourceIds {
    public static final int recycler_view = R.id.recycler_view;
    public static final int button_exit = R.id.button_exit;
    public static final int button_cancel = R.id.button_cancel;

    private ResourceIds() {
    }
}
