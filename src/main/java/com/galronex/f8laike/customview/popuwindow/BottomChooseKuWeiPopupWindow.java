/*
 * Shows a bottom sheet for picking one entry from a list of SyKuweiBean data beans, with a title,
 * a search box and a confirm button. The constructor copies every entry into tempList and
 * pre-marks each copy whose kwdm equals the given kwdm. The adapter built in onCreate shows those
 * copies, so clicks change only the copies and never the caller's list. search() rebuilds the
 * copies from list and filters them by keyword, a row click moves the single selection, and
 * confirm hands the chosen kwdm and kwmc to the OnEnsureClick listener and closes the sheet.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BottomChooseKuWeiPopupWindow extends BottomPopupView implements View.OnClickListener {
    /**
     * The caller's entries, read again on every search to rebuild the copies and never changed
     * here.
     */
    private List<SyKuweiBean.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Copies of list shown by default; each copy carries only selected, kwdm and kwmc.
     */
    private List<SyKuweiBean.DataBeanX.DataBean> tempList = new ArrayList<>();
    /**
     * Rows from tempList that contain the keyword; the adapter shows this list while the keyword
     * is non-empty.
     */
    private List<SyKuweiBean.DataBeanX.DataBean> searchList = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private EditText editText;
    private String keyword;
    private OnEnsureClick onEnsureClick;

    private String title;
    private String kwdm;

    /**
     * Choice reported on confirm. It is set to the caller's own entry when its kwdm matches, or to
     * a copy when a row is clicked; both carry the same kwdm and kwmc.
     */
    private SyKuweiBean.DataBeanX.DataBean dataDTO;

     /**
      * When several entries share the given kwdm, each of their copies is marked selected and
      * dataDTO ends on the last one. A null list leaves tempList empty, so the sheet opens with no
      * rows.
      */
     public BottomChooseKuWeiPopupWindow(Context context, List<SyKuweiBean.DataBeanX.DataBean> list, String kwdm, String title) {
        super(context);
        this.list = list;
        this.title = title;
        this.kwdm = kwdm;
        if (list != null){
            for (SyKuweiBean.DataBeanX.DataBean zmtcDTO : list ) {
                SyKuweiBean.DataBeanX.DataBean dataDTO = new SyKuweiBean.DataBeanX.DataBean();
                dataDTO.setSelected(false);
                dataDTO.setKwdm(zmtcDTO.getKwdm());
                dataDTO.setKwmc(zmtcDTO.getKwmc());
                // The match uses String.equals, so it is exact and case-sensitive.
                if (dataDTO.getKwdm().equals(this.kwdm)){
                    dataDTO.setSelected(true);
                    this.dataDTO = zmtcDTO;
                }
                tempList.add(dataDTO);
            }
        }
    }

    RecyclerView recyclerView;
    TextView tvSure;
    TextView tvTitle;

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.rcv_result);
        findViewById(R.id.iv_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.iv_search_btn).setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        tvTitle.setText(title);
        // The adapter is built here, before the editor action below can trigger a search that
        // calls adapter.setNewData.
        initRecycerView();
        editText = findViewById(R.id.edt_search);
        // Only the IME search action runs a search and consumes the event; other actions return
        // false so default handling goes on.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = editText.getText().toString();
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Needs onCreate to have run, since it uses editText and adapter. Rebuilding tempList from
     * list discards any row clicked since the last search and restores the kwdm match, so when
     * such an entry exists the confirmed choice returns to it.
     */
    public void search() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Both lists are emptied first so repeated searches do not pile up rows.
        searchList.clear();
        tempList.clear();
        for (SyKuweiBean.DataBeanX.DataBean zmtcDTO : list) {
            SyKuweiBean.DataBeanX.DataBean dataDTO = new SyKuweiBean.DataBeanX.DataBean();
            dataDTO.setSelected(false);
            dataDTO.setKwdm(zmtcDTO.getKwdm());
            dataDTO.setKwmc(zmtcDTO.getKwmc());
            if (dataDTO.getKwdm().equals(this.kwdm)){
                dataDTO.setSelected(true);
                this.dataDTO = zmtcDTO;
            }
            tempList.add(dataDTO);
        }

        // An empty or null keyword shows all copies again.
        if (!TextUtils.isEmpty(keyword)) {
            for (Iterator<SyKuweiBean.DataBeanX.DataBean> iterator = tempList.iterator(); iterator.hasNext(); ) {
                SyKuweiBean.DataBeanX.DataBean model = iterator.next();
                // A plain substring test on kwdm or kwmc: with keyword "1", rows with kwdm "01"
                // and "02" leave only the "01" row. Matching rows move out of tempList into
                // searchList, so tempList then holds only the rows that did not match.
                if (model.getKwdm().contains(keyword)
                        || model.getKwmc().contains(keyword)) {
                    searchList.add(model);
                    iterator.remove();
                }
            }
            adapter.setNewData(searchList);
        } else {
            adapter.setNewData(tempList);
        }
        adapter.notifyDataSetChanged();

    }

    private void initRecycerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        adapter = new BaseQuickAdapter<SyKuweiBean.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_select_kuwei, tempList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, SyKuweiBean.DataBeanX.DataBean model) {
                // Each row reads kwmc followed by kwdm in brackets, for example "A(01)".
                baseViewHolder.setText(R.id.tv_kuwei_text, model.getKwmc() + "(" + model.getKwdm() + ")");
                // Selected rows get the them_blue text colour and a checked radio icon; the others
                // get color_3d and an unchecked icon.
                baseViewHolder.setTextColor(R.id.tv_kuwei_text, ContextCompat.getColor(getContext(), model.isSelected() ? R.color.them_blue : R.color.color_3d));
                baseViewHolder.setImageResource(R.id.iv_kuwei_check, model.isSelected() ? R.mipmap.ic_radio_check : R.mipmap.ic_radio_uncheck);
            }
        };
        recyclerView.setAdapter(adapter);
        // Works on whatever list the adapter currently shows, so after a filtered search only the
        // visible rows are cleared; the clicked row becomes dataDTO.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<SyKuweiBean.DataBeanX.DataBean> data = baseQuickAdapter.getData();
                // Ignores a position past the end of the shown data.
                if (data.size() > i){
                    for (SyKuweiBean.DataBeanX.DataBean dataDTO : data){
                        dataDTO.setSelected(false);
                    }
                    dataDTO = data.get(i);
                    dataDTO.setSelected(true);
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dialog_cancel:
                dismiss();
                break;
            // Reads the box at click time, so this button and the keyboard search action give the
            // same result.
            case R.id.iv_search_btn:
                keyword = editText.getText().toString();
                search();
                break;
            // Reports dataDTO, which is either the entry matching kwdm or the last row clicked.
            // The popup closes even when no listener is set or nothing is chosen.
            case R.id.tv_sure:
                if (onEnsureClick != null && dataDTO != null)
                    onEnsureClick.onClick(dataDTO.getKwdm(), dataDTO.getKwmc());
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_choose_popup_kuwei;
    }

    /**
     * Receives the chosen kwdm as value and its kwmc as title.
     */
    public interface OnEnsureClick {
        void onClick(String value, String title);
    }



}
