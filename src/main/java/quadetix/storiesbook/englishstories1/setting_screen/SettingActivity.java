/*
 * Lets the reader change night mode, body font, quote font and font size, and previews each change
 * on sample text. onCreate binds the views, fills both font spinners, loads the stored
 * ReadingSettings and moves the controls to it, and only then attaches the listeners. Each
 * listener edits the shared settings object and updates the preview. onResume redraws the preview
 * from settings, and onPause writes settings back through DatabaseHelper.
 */
package quadetix.storiesbook.englishstories1.setting_screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.database.DatabaseHelper;
import quadetix.storiesbook.englishstories1.setting_screen.model.ReadingSettings;
import quadetix.storiesbook.englishstories1.utils.FontManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suke.widget.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.item_back)
    LinearLayout itemBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_text_sample)
    TextView txtTextSample;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.spinner_font)
    Spinner spinnerFont;
    @BindView(R.id.seekbar_font_size)
    IndicatorSeekBar indicatorSeekBar;
    @BindView(R.id.txt_quote)
    TextView txtQuote;
    @BindView(R.id.spinner_font_quote)
    Spinner spinnerFontQuote;

    private DatabaseHelper databaseHelper;

    private FontManager fontManager;

    /**
     * The one in-memory settings object that every listener edits. It is assigned in initViews and
     * saved in onPause.
     */
    private ReadingSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // initViews must run first: it binds the views that setListeners touches and assigns
        // settings and fontManager, which the listeners read.
        initViews();
        setListeners();
    }

    private void setListeners() {
        itemBack.setOnClickListener(this);
        indicatorSeekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    /*NO-OP*/
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {
                    /*NO-OP*/
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {
                    /*NO-OP*/
            }

            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // progressFloat is both the preview text size and the stored font size, so sizes
                // picked here stay within the seek bar's range.
                txtTextSample.setTextSize(progressFloat);
                settings.setFontSize(progressFloat);
            }
        });

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // These are the same colour pairs ReadBookFragment.onResume uses for night and
                // day, so the sample matches the reading screen.
                if (isChecked) {
                    txtTextSample.setTextColor(getResources().getColor(R.color.grey_400));
                    txtTextSample.setBackgroundColor(getResources().getColor(R.color.bg_title_night));
                } else {
                    txtTextSample.setTextColor(getResources().getColor(R.color.grey_900));
                    txtTextSample.setBackgroundColor(getResources().getColor(R.color.background));
                }
                settings.setNightMode(isChecked);
            }
        });

        spinnerFont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is stored as the font index and is also what
                // FontManager.getTypeface takes, so spinner order and font order must agree.
                settings.setFontIndex(position);
                txtTextSample.setTypeface(fontManager.getTypeface(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                    /*NO-OP*/
            }
        });

        spinnerFontQuote.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The quote font is stored separately from the body font and previewed only on
                // txtQuote.
                settings.setQuoteFontIndex(position);
                txtQuote.setTypeface(fontManager.getTypeface(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                    /*NO-OP*/
            }
        });


    }

    private void initViews() {
        ButterKnife.bind(this);

        txtTitle.setText(getString(R.string.str_setting));
        // An index into this array is a stored font index, so reordering or removing names changes
        // which font a saved index picks. Both spinners share this list.
        String[] fontNames = {
                "Default",
                "Didot",
                "Cookie Regular",
                "Courgette Regular",
                "F20 Mijas",
                "F27 Merge",
                "F28 Servetica",
                "Iciel Alina",
                "Icielbambola",
                "Niconne Regular",
                "Playball Regular",
                "Rancho Regular",
                "StardosStencil Regular",
                "Tangerine Regular"
        };
        // One adapter per spinner over the same array. FontSpinnerAdapter inflates its own
        // layouts, whatever resource is passed here.
        FontSpinnerAdapter fontAdapter = new FontSpinnerAdapter(this, R.layout.item_spinner, fontNames);
        spinnerFont.setAdapter(fontAdapter);
        FontSpinnerAdapter fontQuoteAdapter = new FontSpinnerAdapter(this, R.layout.item_spinner, fontNames);
        spinnerFontQuote.setAdapter(fontQuoteAdapter);

        databaseHelper = DatabaseHelper.getInstance(this);
        fontManager = FontManager.getInstance(this);

        // The stored settings are read once here. Later edits stay in this object until onPause
        // saves it.
        settings = databaseHelper.getAppSetting();
        // A stored size over 32 becomes 18, for example 40 becomes 18, while 32 is kept. A font
        // index past the last of fontNames becomes 0. The quote font index is used without such a
        // check.
        if (settings.getFontSize() > 32) settings.setFontSize(18);
        if (settings.getFontIndex() >= fontNames.length) settings.setFontIndex(0);

        // Moves each control to its stored value. The listeners are attached only after this, in
        // setListeners.
        spinnerFont.setSelection(settings.getFontIndex());
        spinnerFontQuote.setSelection(settings.getQuoteFontIndex());
        indicatorSeekBar.setProgress(settings.getFontSize());

        switchButton.setChecked(settings.isNightMode());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the activity finishes, whether reached by the system back action or by the
        // back item's onClick.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        // Only itemBack registers this activity as its click listener. Any other id does nothing.
        switch (v.getId()) {
            case R.id.item_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so edits made since onCreate are saved whether the user goes back,
        // goes home or switches apps.
        databaseHelper.updateAppSetting(settings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the body font, size, quote font and colours from settings each time the screen
        // returns to the foreground.
        txtTextSample.setTypeface(fontManager.getTypeface(settings.getFontIndex()));
        txtTextSample.setTextSize(settings.getFontSize());

        txtQuote.setTypeface(fontManager.getTypeface(settings.getQuoteFontIndex()));

        if (settings.isNightMode()) {
            txtTextSample.setTextColor(getResources().getColor(R.color.grey_400));
            txtTextSample.setBackgroundColor(getResources().getColor(R.color.bg_title_night));
        } else {
            txtTextSample.setTextColor(getResources().getColor(R.color.grey_900));
            txtTextSample.setBackgroundColor(getResources().getColor(R.color.background));
        }
    }
}
