/*
 * A Glide transformation that copies the image into a bitmap of the same size, fills a rounded
 * rectangle inset by the margin with it, then strokes a border along that rectangle. Sizes given
 * in dp become pixels through the screen density, which the constructor reads once. equals,
 * hashCode and the disk cache key all come from one string built from the parameters, so Glide
 * treats instances with equal values as the same transformation.
 */
package quadetix.storiesbook.englishstories1.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the image's corners (radius in dp) inside a margin (dp) and draws a border of the given
 * colour and width (dp) around it.
 */
public class BorderTransformation extends BitmapTransformation {
    private static final String ID = "quadetix.storiesbook.englishstories1.transformation.BorderTransformation";

    private final float density;
    private final int radius;
    private final int margin;
    private final String borderColor;
    private final int borderWidth;

    public BorderTransformation(Context context, int radius, int margin, String borderColor, int borderWidth) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.radius = radius;
        this.margin = margin;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the source's size, not outWidth by outHeight. pool.get returns a bitmap
        // of transparent pixels, so the corners and margin stay clear.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        // Example: margin 4 and radius 8 at density 2 on a 100 by 100 image give inset 8 and
        // corner 16, so the rectangle runs from 8 to 92 on each axis.
        float inset = margin * density;
        float corner = radius * density;
        RectF rect = new RectF(inset, inset, width - inset, height - inset);

        Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imagePaint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, corner, corner, imagePaint);

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        // parseColor throws IllegalArgumentException for a colour string it cannot read. The
        // stroke is centred on the rectangle's edge, so half its width falls into the margin.
        borderPaint.setColor(Color.parseColor(borderColor));
        borderPaint.setStrokeWidth(borderWidth * density);
        canvas.drawRoundRect(rect, corner, corner, borderPaint);
        return result;
    }

    private String key() {
        // For radius 8, margin 4, colour "#FFFFFF" and width 2, this yields ID followed directly
        // by 8,4,#FFFFFF,2.
        return ID + radius + "," + margin + "," + borderColor + "," + borderWidth;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BorderTransformation && ((BorderTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }
}
