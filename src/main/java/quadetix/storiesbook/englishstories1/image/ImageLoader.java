/*
 * Loads any Glide model into an image view as a 256x256 image, cross-faded in, with a border
 * transformation. The same round holder drawable shows while loading and on error. Every fetched
 * and decoded result is cached on disk.
 */
package quadetix.storiesbook.englishstories1.image;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.transformation.BorderTransformation;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {
    public static final <T> void loadImage(AppCompatImageView appCompatImageView, T model) {
        Intrinsics.checkNotNullParameter(appCompatImageView, "imageView");
        DrawableCrossFadeFactory.Builder crossFadeBuilder = new DrawableCrossFadeFactory.Builder();
        // With cross-fade on, the placeholder fades out while the loaded image fades in, so a
        // transparent image does not show the holder through it.
        crossFadeBuilder.setCrossFadeEnabled(true);
        DrawableCrossFadeFactory crossFadeFactory = crossFadeBuilder.build();
        RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(appCompatImageView.getContext()).load(model)
                .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.IMMEDIATE).override(256, 256).placeholder(R.drawable.ic_vector_round_holder)
                .error(R.drawable.ic_vector_round_holder);
        request.transition(DrawableTransitionOptions.with(crossFadeFactory));
        // The border transformation runs on the image decoded at the 256x256 override size, so its
        // pixel arguments are relative to that size.
        request.transform(new BorderTransformation(appCompatImageView.getContext(), 24, 8, "#FFFFFF", 8)).into(appCompatImageView);
    }
}
