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
import quadetix.storiesbook.englishstories1.utils.FontManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.Fragment;

public class ReadBookFragment extends Fragment {

    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private ReadBookActivity activity;

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException unless getActivity() returns a ReadBookActivity. onResume reads the
        // settings through this reference.
        activity = (ReadBookActivity) getActivity();
    }

    private void showContent() {
        // The content comes from the arguments that setChapter wrote, which the system keeps when it
        // re-creates this fragment. It is parsed as HTML, so tags render as formatting, not as text.
        txtContent.setText(Html.fromHtml(getArguments().getString("content")));
    }

    // Shows the chapter text
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContent();
    }

    // Inflates the layout and binds its views
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_book, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Must be called before the fragment is added. The content is kept in the arguments, so a
     * fragment re-created after a rotation or a process restore still shows it.
     */
    public void setChapter(Chapter chapter) {
        Bundle arguments = new Bundle();
        arguments.putString("content", chapter.getContent());
        setArguments(arguments);
    }

    // Applies the reader's font, text size and night-mode colours
    @Override
    public void onResume() {
        super.onResume();
        // The settings are read on every call, not cached here. The size is passed as a float,
        // which TextView treats as sp.
        txtContent.setTextSize(activity.getSettings().getFontSize());
        txtContent.setTypeface(FontManager.getInstance(getContext()).getTypeface(activity.getSettings().getFontIndex()));
        // These colour pairs match the preview in SettingActivity.
        if (activity.getSettings().isNightMode()) {
            txtContent.setTextColor(getResources().getColor(R.color.grey_400));
            scrollView.setBackgroundColor(getResources().getColor(R.color.bg_title_night));
        } else {
            txtContent.setTextColor(getResources().getColor(R.color.grey_900));
            scrollView.setBackgroundColor(getResources().getColor(R.color.background));
        }
    }
}
