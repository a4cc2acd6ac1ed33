/*
 * Declares a Dagger component that fills the @Inject members of the book stack, category, mine,
 * read and welfare screens listed below. It has no modules of its own, so the objects it supplies
 * come from the provision methods AppComponent exposes or from classes with @Inject constructors.
 * Dagger generates the implementation, which must be given an AppComponent instance before it is
 * built. A screen then passes itself to the inject overload for its own type.
 */
package com.fenvora.qynovels.component;

import com.fenvora.qynovels.ui.bookstack.activity.ClassifyHumanActivity;
import com.fenvora.qynovels.ui.bookstack.activity.TopRankActivity;
import com.fenvora.qynovels.ui.bookstack.fragment.BookStackFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.EndBookFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.FemaleFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.HomeTopRankFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.HomeTypeHumanFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.MaleFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.NewBookFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.SelectFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.SoftReadFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.TopRankFragment;
import com.fenvora.qynovels.ui.category.activity.BookCategoryListActivity;
import com.fenvora.qynovels.ui.category.fragment.BookCategoryChildFragment;
import com.fenvora.qynovels.ui.category.fragment.BookCategoryFragment;
import com.fenvora.qynovels.ui.category.fragment.BookCategoryNewFragment;
import com.fenvora.qynovels.ui.mine.fragment.MyFragment;
import com.fenvora.qynovels.ui.mine.fragment.NewMyFragment;
import com.fenvora.qynovels.ui.read.fragment.BookDetailFragment;
import com.fenvora.qynovels.ui.read.fragment.DirectoryListFragment;
import com.fenvora.qynovels.ui.read.fragment.MarkListFragment;
import com.fenvora.qynovels.ui.welfare.activity.WelfareActivity;

import dagger.Component;


@Component(dependencies = AppComponent.class)
public interface FindComponent {

    ClassifyHumanActivity inject(ClassifyHumanActivity activity);

    TopRankActivity inject(TopRankActivity activity);

    BookStackFragment inject(BookStackFragment fragment);

    EndBookFragment inject(EndBookFragment fragment);

    FemaleFragment inject(FemaleFragment fragment);

    HomeTopRankFragment inject(HomeTopRankFragment fragment);

    HomeTypeHumanFragment inject(HomeTypeHumanFragment fragment);

    MaleFragment inject(MaleFragment fragment);

    NewBookFragment inject(NewBookFragment fragment);

    SelectFragment inject(SelectFragment fragment);

    SoftReadFragment inject(SoftReadFragment fragment);

    TopRankFragment inject(TopRankFragment fragment);

    BookCategoryListActivity inject(BookCategoryListActivity activity);

    BookCategoryChildFragment inject(BookCategoryChildFragment fragment);

    BookCategoryFragment inject(BookCategoryFragment fragment);

    BookCategoryNewFragment inject(BookCategoryNewFragment fragment);

    MyFragment inject(MyFragment fragment);

    NewMyFragment inject(NewMyFragment fragment);

    BookDetailFragment inject(BookDetailFragment fragment);

    DirectoryListFragment inject(DirectoryListFragment fragment);

    MarkListFragment inject(MarkListFragment fragment);

    WelfareActivity inject(WelfareActivity activity);
}
