/*
 * Bottom dialog that offers nine relationship labels in a flex layout, with the current one
 * preselected from a numeric relation id. Call setRelationId before the dialog is first shown,
 * because onCreate reads the id once while building the list. Each tap selects a label and passes
 * its text to the listener, and the dialog stays open.
 */
package com.torreren.tubo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.torreren.tubo.R;
import com.torreren.tubo.databinding.DialogMergeBinding;
import com.torreren.tubo.ui.adapter.FlexboxLayoutAdapter;
import com.torreren.tubo.utils.FlexUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择关系对话框
 */
public class ChooseMergeDialog extends Dialog {

  private List<String> label = new ArrayList<>();
  private Context mContext;
  private FlexboxLayoutAdapter mAdapter;
  /**
   * Relation id: 1 to 9 map to label positions 0 to 8, and 0 also maps to the last label.
   */
  private int mRelationId;

  private OnSureOnclickListener sureOnclickListener;

  public ChooseMergeDialog(Context context) {
    super(context, R.style.BottomDialog);
    mContext = context;
  }

  public void OnSureOnclickListener(OnSureOnclickListener sureOnclickListener) {
    this.sureOnclickListener = sureOnclickListener;
  }

  /**
   * Takes effect only if called before onCreate, which reads the value once.
   */
  public void setRelationId(int id){
    mRelationId = id;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_merge, null);
    DialogMergeBinding binding = DataBindingUtil.bind(view);
    setContentView(view);
    setCanceledOnTouchOutside(true);
    //我，亲人，子女，父亲，母亲，其他家人，朋友，同事，无关系
    label.add(mContext.getString(R.string.common_myself));
    label.add(mContext.getString(R.string.common_dear));
    label.add(mContext.getString(R.string.common_children));
    label.add(mContext.getString(R.string.common_father));
    label.add(mContext.getString(R.string.common_mom));
    label.add(mContext.getString(R.string.common_other_family));
    label.add(mContext.getString(R.string.common_friends));
    label.add(mContext.getString(R.string.common_colleagues));
    label.add(mContext.getString(R.string.common_no_friendship));

    binding.recyclerViewLabel.setLayoutManager(FlexUtil.getFlexboxLayoutManager(mContext));
    binding.recyclerViewLabel.setItemAnimator(null);
    mAdapter = new FlexboxLayoutAdapter(label).setCancelable(true);

    binding.recyclerViewLabel.setAdapter(mAdapter);

    // Id 0 selects position 8, the no-relationship label. Any other id selects id minus one, so id
    // 1 selects myself and id 5 selects mother.
    if (mRelationId==0){
      mAdapter.setSelectPosition(8);
    }else {
      mAdapter.setSelectPosition(mRelationId-1);
    }


    // The selection is applied before the callback, so the list shows the new choice even without
    // a listener. The callback receives the label text, not its position.
    mAdapter.setOnItemClickListener(((view1, type, position) -> {
      mAdapter.select(position);
      if (sureOnclickListener != null) {
        sureOnclickListener.onSureClick(label.get(position));
      }
    }));

  }
  public interface OnSureOnclickListener {
    void onSureClick(String merge);
  }
  @Override
  public void show() {
    super.show();
    Window window = getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.BottomDialog_Animation);
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    // Height is a fixed 800 pixels and width fills the screen, applied after super.show() so the
    // window exists.
    params.height = 800;
    window.setAttributes(params);
  }
}
