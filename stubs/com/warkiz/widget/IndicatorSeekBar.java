/* Stand-in for com.warkiz.widget.IndicatorSeekBar (not served by any registry here): a working
 * seek bar on the platform's SeekBar, with the member names its callers use. */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    private c listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.c(IndicatorSeekBar.this, progress, String.valueOf(progress), fromUser);
                    listener.d(IndicatorSeekBar.this, progress, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.b(IndicatorSeekBar.this, getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.a(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(c listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    /**
     * a: a touch ended; b: a touch began; c and d: the progress changed, as text and as float.
     */
    public interface c {
        void a(IndicatorSeekBar seekBar);

        void b(IndicatorSeekBar seekBar, int progress);

        void c(IndicatorSeekBar seekBar, int progress, String progressString, boolean fromUserTouch);

        void d(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);
    }
}
