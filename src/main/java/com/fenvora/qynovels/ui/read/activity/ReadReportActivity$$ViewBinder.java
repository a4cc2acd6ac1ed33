/*
 * Copies the five report-screen views from the inflated layout into the activity's fields and
 * clears them again. bind looks up each view by id as required, casts it to the field's type and
 * assigns it; unbind sets the same five fields to null so the activity no longer holds the views
 * after teardown.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.view.check.CheckGroup;

public class ReadReportActivity$$ViewBinder<T extends ReadReportActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description of the target field, which the finder can use in its error
    // when the id is absent or the cast fails.
    view = finder.findRequiredView(source, R.id.ac_report_tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.ac_report_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ac_report_checkGroup, "field 'mCheckGroup'");
    target.mCheckGroup = (CheckGroup) finder.castView(view, R.id.ac_report_checkGroup, "field 'mCheckGroup'");
    view = finder.findRequiredView(source, R.id.ac_report_et_remarks, "field 'mEtRemarks'");
    target.mEtRemarks = (EditText) finder.castView(view, R.id.ac_report_et_remarks, "field 'mEtRemarks'");
    view = finder.findRequiredView(source, R.id.ac_report_et_contact, "field 'mEtContact'");
    target.mEtContact = (EditText) finder.castView(view, R.id.ac_report_et_contact, "field 'mEtContact'");
    view = finder.findRequiredView(source, R.id.ac_report_tv_commit, "field 'mTvCommit'");
    target.mTvCommit = (TextView) finder.castView(view, R.id.ac_report_tv_commit, "field 'mTvCommit'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mCheckGroup = null;
    target.mEtRemarks = null;
    target.mEtContact = null;
    target.mTvCommit = null;
  }
}
