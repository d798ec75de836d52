/*
 * Connects the settings screen's eight view fields to their views by id and releases them again.
 * The constructor assigns every field from the given root view. Utils.findRequiredViewAsType
 * throws if an id is missing or the view has another type, and names the field in the message.
 * unbind drops its own target reference first and then nulls each field, so it works only once.
 */
package quadetix.storiesbook.englishstories1.setting_screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import quadetix.storiesbook.englishstories1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTextSample = Utils.findRequiredViewAsType(source, R.id.txt_text_sample, "field 'txtTextSample'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.spinnerFont = Utils.findRequiredViewAsType(source, R.id.spinner_font, "field 'spinnerFont'", Spinner.class);
    target.indicatorSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_font_size, "field 'indicatorSeekBar'", IndicatorSeekBar.class);
    target.txtQuote = Utils.findRequiredViewAsType(source, R.id.txt_quote, "field 'txtQuote'", TextView.class);
    target.spinnerFontQuote = Utils.findRequiredViewAsType(source, R.id.spinner_font_quote, "field 'spinnerFontQuote'", Spinner.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared before the fields, any later unbind throws IllegalStateException instead
    // of nulling the fields again.
    this.target = null;

    target.itemBack = null;
    target.txtTitle = null;
    target.txtTextSample = null;
    target.switchButton = null;
    target.spinnerFont = null;
    target.indicatorSeekBar = null;
    target.txtQuote = null;
    target.spinnerFontQuote = null;
  }
}
