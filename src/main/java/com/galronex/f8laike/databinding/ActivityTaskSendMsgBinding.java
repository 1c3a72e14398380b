package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * The type Activity task send msg binding.
 */
public final class ActivityTaskSendMsgBinding implements ViewBinding {
  private final LinearLayout rootView;
  
  /**
   * The Et task msg.
   */
  public final EditText etTaskMsg;
  
  /**
   * The Rv task sys msg.
   */
  public final RecyclerView rvTaskSysMsg;
  
  /**
   * The Tv remaining text.
   */
  public final TextView tvRemainingText;
  
  /**
   * The Tv task send.
   */
  public final TextView tvTaskSend;
  
  /**
   * The Tv task send yhj.
   */
  public final TextView tvTaskSendYhj;
  
  /**
   * Private so that instances come only from bind, which has already found every view; no public
   * field is ever null.
   */
  private ActivityTaskSendMsgBinding(LinearLayout rootView, EditText etTaskMsg,
      RecyclerView rvTaskSysMsg, TextView tvRemainingText, TextView tvTaskSend,
      TextView tvTaskSendYhj) {
    this.rootView = rootView;
    this.etTaskMsg = etTaskMsg;
    this.rvTaskSysMsg = rvTaskSysMsg;
    this.tvRemainingText = tvRemainingText;
    this.tvTaskSend = tvTaskSend;
    this.tvTaskSendYhj = tvTaskSendYhj;
  }
  
  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  
  /**
   * Inflate activity task send msg binding.
   *
   * @param inflater the inflater
   * @return the activity task send msg binding
   */
  public static ActivityTaskSendMsgBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so layout_* attributes on the layout's root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate activity task send msg binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity task send msg binding
   */
  public static ActivityTaskSendMsgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so the parent can still supply the root's LayoutParams, then
    // attaches explicitly below.
    View root = inflater.inflate(R.layout.activity_task_send_msg, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Bind activity task send msg binding.
   *
   * @param rootView the root view
   * @return the activity task send msg binding
   */
  public static ActivityTaskSendMsgBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the first view not
      // found; views after it are not checked.
      id = R.id.et_task_msg;
      EditText etTaskMsg = ViewBindings.findChildViewById(rootView, id);
      if (etTaskMsg == null) {
        break missingId;
      }
      
      id = R.id.rv_task_sys_msg;
      RecyclerView rvTaskSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskSysMsg == null) {
        break missingId;
      }
      
      id = R.id.tv_remainingText;
      TextView tvRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingText == null) {
        break missingId;
      }
      
      id = R.id.tv_task_send;
      TextView tvTaskSend = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSend == null) {
        break missingId;
      }
      
      id = R.id.tv_task_send_yhj;
      TextView tvTaskSendYhj = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSendYhj == null) {
        break missingId;
      }
      
      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityTaskSendMsgBinding((LinearLayout) rootView, etTaskMsg, rvTaskSysMsg,
          tvRemainingText, tvTaskSend, tvTaskSendYhj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the "package:type/entry" form, so the message names the layout id
    // that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
