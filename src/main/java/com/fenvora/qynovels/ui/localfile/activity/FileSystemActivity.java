/*
 * Lists txt files found by a media-store loader and lets the user add the checked ones to the
 * bookshelf as local books. configViews starts the loader. onLoadFinished refills mFiles and the
 * adapter in the same order, so list position i always names file i. addToShelf reads the checked
 * positions, skips files already recommended, builds a BookDetailBean for each remaining file,
 * saves them through UserBookRecommendManager and then closes the screen.
 */
package com.fenvora.qynovels.ui.localfile.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.manager.UserBookRecommendManager;
import com.fenvora.qynovels.ui.localfile.media.LoaderCreator;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地导入：列出手机里的 txt 书籍，勾选后加入书架（本地书以文件路径作为 bookId，isFromSD 为 true）
 */
public class FileSystemActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.ac_file_system_lv)
    ListView mListView;
    @Bind(R.id.ac_file_system_tv_empty)
    TextView mTvEmpty;

    /**
     * Runs parallel to the adapter: entry i is the File behind adapter row i. addToShelf relies on
     * this to map checked positions back to paths.
     */
    private final List<File> mFiles = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_file_system_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        AndroidLiuHaiUtils.setTopViewMargin(this, mRlHead);
        // The multiple-choice row layout gives each row a checkable text view. It works with
        // CHOICE_MODE_MULTIPLE, so the list itself remembers which positions are checked.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        mListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        // The empty view shows whenever the adapter has no rows. That includes the time before the
        // first load and the case where no file matches.
        mListView.setEmptyView(mTvEmpty);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void configViews() {
        // initLoader reuses an existing loader with the ALL_BOOK_FILE id instead of starting a new
        // query when one is already registered.
        getSupportLoaderManager().initLoader(LoaderCreator.ALL_BOOK_FILE, null, this);
    }

    /**
     * Builds whichever loader LoaderCreator returns for the id. This activity only ever requests
     * ALL_BOOK_FILE.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return LoaderCreator.create(this, id, args);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Both lists are cleared first so a reload never duplicates rows. A null cursor leaves the
        // screen empty.
        mFiles.clear();
        mAdapter.clear();
        if (cursor == null) {
            return;
        }
        int dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
        // Rewinding to -1 makes the loop start at row 0 even if this cursor was moved earlier,
        // because a loader can deliver the same cursor again.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            File file = new File(cursor.getString(dataIndex));
            // Media-store rows can point at files that are gone or are not regular files. Only
            // files for which isFile is true are kept, and they are added to both lists together
            // so the two stay aligned.
            if (file.isFile()) {
                mFiles.add(file);
                mAdapter.add(file.getName());
            }
        }
    }

    /**
     * The previous cursor is going away, so every row built from it is dropped.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mFiles.clear();
        mAdapter.clear();
    }

    @OnClick({R.id.iv_back, R.id.ac_file_system_tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ac_file_system_tv_add://加入书架
                addToShelf();
                break;
            default:
                break;
        }
    }

    /**
     * 已在书架上的文件跳过
     */
    private void addToShelf() {
        List<BookDetailBean> books = new ArrayList<>();
        // Checked positions index adapter rows, which match mFiles indexes. A position that was
        // never checked reads as false.
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < mFiles.size(); i++) {
            String path = mFiles.get(i).getAbsolutePath();
            // The absolute path is both the key for the duplicate check and the value stored as
            // bookId below, so the two must use the same form.
            if (!checked.get(i) || UserBookRecommendManager.getInstance().isAddBookRecommend(path)) {
                continue;
            }
            String name = mFiles.get(i).getName();
            // Strips the suffix for the display name: a file named name + SUFFIX_TXT becomes name.
            // Names without the suffix are kept whole.
            if (name.endsWith(Constant.SUFFIX_TXT)) {
                name = name.substring(0, name.length() - Constant.SUFFIX_TXT.length());
            }
            BookDetailBean book = new BookDetailBean();
            book.setBookId(path);
            book.setName(name);
            book.setTitle(name);
            book.setLocal(true);
            book.setLocalPath(path);
            books.add(book);
        }
        // If nothing was checked, or every checked file is already present, a hint is shown and
        // the screen stays open.
        if (books.isEmpty()) {
            ToastUtils.showSingleToast(getString(R.string.ac_file_system_choose_hint));
            return;
        }
        // The books are saved in one batch. The count shown is books.size(), which leaves out
        // skipped files.
        UserBookRecommendManager.getInstance().saveRecommendBookds(books);
        ToastUtils.showSingleToast(String.format(getString(R.string.ac_file_system_added), books.size()));
        finish();
    }
}
