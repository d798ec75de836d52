package quadetix.storiesbook.englishstories1.callback;

/**
 * Carries the outcome of an ad load: onSuccess gets the loaded object, and onFailure gets nothing.
 */
public interface AdsCallback {

    void onSuccess(Object result);

    void onFailure();
}
