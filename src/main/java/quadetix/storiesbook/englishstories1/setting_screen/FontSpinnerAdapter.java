/*
 * Fills a Spinner with font names and draws each name in its own typeface, so the list previews
 * the fonts. The position is also the font index: entry i is rendered with FontManager typeface i.
 * A name therefore matches its font only if the array follows FontManager's index order.
 */
package quadetix.storiesbook.englishstories1.setting_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.utils.FontManager;

public class FontSpinnerAdapter extends ArrayAdapter {

    private String[] fontNames;
    private LayoutInflater inflater;
    private FontManager fontManager;

    public FontSpinnerAdapter(Context context, int resource, String[] fontNames) {
        super(context, resource, fontNames);
        this.fontNames = fontNames;
        this.inflater = LayoutInflater.from(context);
        this.fontManager = FontManager.getInstance(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Ignores convertView and inflates a new row on each call. The open drop-down uses
        // item_spinner_list, and the closed spinner in getView uses item_spinner.
        View v = inflater.inflate(R.layout.item_spinner_list, parent, false);
        TextView txtContent = v.findViewById(R.id.txt_content);
        txtContent.setText(fontNames[position]);
        txtContent.setTypeface(fontManager.getTypeface(position));
        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_spinner, parent, false);
        TextView txtContent = v.findViewById(R.id.txt_content);
        txtContent.setText(fontNames[position]);
        txtContent.setTypeface(fontManager.getTypeface(position));
        return v;
    }

}
