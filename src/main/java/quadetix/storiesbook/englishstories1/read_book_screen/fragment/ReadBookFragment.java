package quadetix.storiesbook.englishstories1.read_book_screen.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.model.entity.Chapter;
import quadetix.storiesbook.englishstories1.read_book_screen.activity.ReadBookActivity;
import quadetix.storiesbook.englishstories1.util.FontManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import i.j.a.c;

public class ReadBookFragment extends c {

    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private ReadBookActivity activity;

    private Chapter chapter;

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException unless f() returns a ReadBookActivity. p0 reads the
        // settings through this reference.
        activity = (ReadBookActivity) f();
    }

    private void showContent() {
        // The chapter must be set before P runs, or this throws. The content is parsed as HTML, so
        // tags render as formatting, not as text.
        txtContent.setText(Html.fromHtml(chapter.getContent()));
    }

    // Shows the chapter text
    @Override
    public void P(Bundle savedInstanceState) {
        super.P(savedInstanceState);
        showContent();
    }

    // Inflates the layout and binds its views
    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_book, container, false);
        bindViews(view);
        return view;
    }

    /**
     * The chapter is only held in a field. Nothing here writes it to the saved state.
     */
    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    // Applies the reader's font, text size and night-mode colours
    @Override
    public void p0() {
        super.p0();
        // The settings are read on every call, not cached here. The size is passed as a float,
        // which TextView treats as sp.
        txtContent.setTextSize(activity.getSettings().getFontSize());
        txtContent.setTypeface(FontManager.getInstance(m()).getTypeface(activity.getSettings().getFontIndex()));
        // These colour pairs match the preview in SettingActivity.
        if (activity.getSettings().isNightMode()) {
            txtContent.setTextColor(y().getColor(R.color.grey_400));
            scrollView.setBackgroundColor(y().getColor(R.color.bg_title_night));
        } else {
            txtContent.setTextColor(y().getColor(R.color.grey_900));
            scrollView.setBackgroundColor(y().getColor(R.color.background));
        }
    }
}
