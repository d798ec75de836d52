package quadetix.storiesbook.englishstories1.image;

import androidx.appcompat.widget.AppCompatImageView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.transformation.BorderTransformation;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import l.y.d.j_2;

public final class ImageLoader {
    /**
     * Loads model into the view with a cross-fade and a white border. The model type is only
     * passed through, so any model the image library accepts works. The view's context ties the
     * request to that screen.
     */
    public static final <T> void loadImage(AppCompatImageView appCompatImageView, T model) {
        j_2.c(appCompatImageView, "imageView");
        com.bumptech.glide.q.k.a.a_2 crossFadeBuilder = new com.bumptech.glide.q.k.a.a_2();
        crossFadeBuilder.b(true);
        com.bumptech.glide.q.k.a crossFadeFactory = crossFadeBuilder.a();
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.t(appCompatImageView.getContext()).r(model)
                .g(com.bumptech.glide.load.o.j_2.a_4)).W(Priority.IMMEDIATE)).U(256, 256)).V(R.drawable.ic_vector_round_holder))
                .i(R.drawable.ic_vector_round_holder);
        // The cross-fade is set after the request is built and before the border transformation.
        request.C0(com.bumptech.glide.load.q.f.c.h(crossFadeFactory));
        ((RequestBuilder) request.e0(new BorderTransformation(appCompatImageView.getContext(), 24, 8, "#FFFFFF", 8))).u0(appCompatImageView);
    }
}
