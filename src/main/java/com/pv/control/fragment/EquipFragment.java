/*
 * Shows a filterable device list in one of two modes chosen by the "type" argument: 0 lists
 * inverters, and any other value lists collectors (gateways). init builds the main list, an area
 * chip grid, two search boxes and three header labels that open drop-down pickers. It then asks
 * the presenter for the picker dictionaries and the first data load. Each filter change writes a
 * field and calls loadData, which sends the filter fields and both search texts to the presenter.
 * The presenter answers through the EquipContact.IView setters, which refill the lists behind the
 * adapters; those setters put an "all" placeholder at index 0 of each picker list.
 */
package com.pv.control.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pv.control.AppUtils;
import com.pv.control.CommonPopupWindow;
import com.pv.control.R;
import com.pv.control.SPUtils;
import com.pv.control.StringUtils;
import com.pv.control.activity.CollectActivity;
import com.pv.control.activity.EquipActivity;
import com.pv.control.activity.InverterActivity;
import com.pv.control.base.BaseMvpFragment;
import com.pv.control.bean.CollectListBean;
import com.pv.control.bean.DictBean;
import com.pv.control.bean.InverterBean;
import com.pv.control.contact.EquipContact;
import com.pv.control.presenter.EquipPresenter;

import java.util.ArrayList;

public class EquipFragment extends BaseMvpFragment<EquipPresenter> implements EquipContact.IView {
    /**
     * Adapter for the collector list; it is only created when mType is not 0, so setList relies on
     * that mode.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * The three pop_ adapters are rebuilt each time their picker opens and are bound to whichever
     * dictionary list matches mType.
     */
    private BaseQuickAdapter pop_mAdapter;
    private BaseQuickAdapter pop_mAdapter1;
    private BaseQuickAdapter pop_mAdapter2;
    /**
     * Adapter for the inverter list; it is only created in mode 0, which is why setInverterList
     * checks mType before touching it.
     */
    private BaseQuickAdapter mAdapter1;
    /**
     * Area chip adapter, shared by both modes and bound to mDictBeans.
     */
    private BaseQuickAdapter mAdapter2;
    private CommonPopupWindow mCommonPopupWindow;
    private View mLl;
    private TextView mTv;
    private TextView mTv1;
    private TextView mTv2;

    /**
     * Rows of the collector list, refilled by setList.
     */
    private ArrayList<CollectListBean> mShowItem = new ArrayList<>();
    /**
     * Inverter rows; in collector mode they are still loaded unfiltered so a gateway click can
     * pick out its own inverters.
     */
    private ArrayList<InverterBean> mShowItem1 = new ArrayList<>();
    /**
     * Reused buffer for the inverters sent to CollectActivity; it is cleared before each gateway
     * click fills it.
     */
    private ArrayList<InverterBean> gatewayInverters = new ArrayList<>();
    /**
     * Area dictionary with a selectable placeholder first; the isSelect flags drive which chip
     * shows as enabled.
     */
    private ArrayList<DictBean> mDictBeans = new ArrayList<>();

    /**
     * Inverter brands, with placeholder at index 0 (setDictB).
     */
    private ArrayList<DictBean> mPop_ShowItem = new ArrayList<>();
    /**
     * Inverter types of the chosen brand, with placeholder at index 0; it is emptied when the
     * brand placeholder is picked.
     */
    private ArrayList<DictBean> mPop_ShowItem1 = new ArrayList<>();
    /**
     * Inverter statuses, with placeholder at index 0 (setDictIs).
     */
    private ArrayList<DictBean> mPop_ShowItem2 = new ArrayList<>();
    /**
     * Collector brands, collector types and (in mPop_ShowItem6) collector statuses, each with a
     * placeholder at index 0.
     */
    private ArrayList<DictBean> mPop_ShowItem3 = new ArrayList<>();
    private ArrayList<DictBean> mPop_ShowItem4 = new ArrayList<>();
    private ArrayList<DictBean> mPop_ShowItem5 = new ArrayList<>();
    private ArrayList<DictBean> mPop_ShowItem6 = new ArrayList<>();

    /**
     * 0 means the inverter mode; any other value means the collector mode.
     */
    private int mType;
    /**
     * Starts from the host activity's mStatus, so the activity can open the inverter list already
     * filtered by status.
     */
    private String inverterStatus;
    private String collectorStatus;
    /**
     * Area filter for inverters; area1 is the separate area filter for collectors.
     */
    private String area;
    private String mBrand;
    private String mBrand1;
    private String name;
    private String gatewayName;
    private String stationName;
    private String stationName1;
    private String inverterType;
    private String collectorType;
    private EquipActivity mActivity;
    private String area1;
    private EditText mEd;
    private EditText mEd1;

    /**
     * Stores the tab position under "type", which init reads back as mType.
     */
    public static Fragment newInstance(int position) {
        EquipFragment fragment = new EquipFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        mActivity = ((EquipActivity) getActivity());
        inverterStatus = mActivity.mStatus;
        mType = getArguments().getInt("type");
        Log.d("type", "init: " + mType);
        // Both area filters start from the saved "area" preference, with "" as the default; a
        // non-empty value later hides the area chips.
        area = area1 = (String) SPUtils.get(getContext(), "area", "");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTv = findViewById(R.id.tv);
        mTv1 = findViewById(R.id.tv1);
        mTv2 = findViewById(R.id.tv2);
        mLl = findViewById(R.id.ll);
        mEd = findViewById(R.id.ed);
        mEd1 = findViewById(R.id.ed1);
        // On the keyboard's search action, reloads and hides the keyboard, and returns true to
        // consume the action; other actions fall through with false.
        mEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // loadData reads both boxes again, so every reload uses the current text of
                    // both fields in either mode.
                    name = mEd.getText().toString().trim();
                    loadData();
                    AppUtils.showKeyboard(getActivity(), false);
                    return true;
                }
                return false;
            }
        });
        mEd1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    stationName = mEd1.getText().toString().trim();
                    loadData();
                    AppUtils.showKeyboard(getActivity(), false);
                    return true;
                }
                return false;
            }
        });

        // Mode 0: inverter rows, inverter detail on click, and an area grid that writes area.
        if (mType == 0) {
            recyclerView.setAdapter(mAdapter1 = new BaseQuickAdapter<InverterBean, BaseViewHolder>(R.layout.item_equip, mShowItem1) {
                @Override
                protected void convert(BaseViewHolder holder, InverterBean bean) {
                    holder.setText(R.id.tv_t, "当日发电量");
                    holder.setText(R.id.tv_t1, "实时功率");
                    holder.setText(R.id.tv_t2, "累计电量");
                    /**
                     * 发电量单位
                     */
                    String dayElectricity = StringUtils.getWhUnitInList(bean.getDayElectricity() + "");
                    String[] split = dayElectricity.split(",");
                    holder.setText(R.id.tv_num, split[0]);
                    holder.setText(R.id.tv_unit, split[1]);
                    holder.setText(R.id.tv_num1, bean.getCurrentPower() + "");

                    /**
                     * 累计电量
                     */
                    String cumulativeElectricity = StringUtils.getWhUnitInList(bean.getCumulativeElectricity() + "");
                    String[] split1 = cumulativeElectricity.split(",");
                    holder.setText(R.id.tv_num2, split1[0]);
                    holder.setText(R.id.tv_unit2, split1[1]);
                    holder.setText(R.id.tv, bean.getName() + bean.getSerialNumber());
                    holder.setText(R.id.tv1, bean.getStationName());

                    TextView tv_status = holder.getView(R.id.tv_status);
                    // Turns the status into a string, so the codes below are compared as text;
                    // each branch sets both text and background so recycled rows keep no old
                    // badge.
                    String inverterStatus = bean.getInverterStatus() + "";

                    if (inverterStatus.equals("1")) {
                        tv_status.setText("正常");
                        tv_status.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_zaixian));
                    } else if (inverterStatus.equals("2")) {
                        tv_status.setText("通讯异常");
                        tv_status.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_gaojing));
                    } else if (inverterStatus.equals("3")) {
                        tv_status.setText("设备异常");
                        tv_status.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_gaojing));
                    } else if (inverterStatus.equals("4")) {
                        tv_status.setText("停机");
                        tv_status.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_tingji));
                    } else {
                        tv_status.setText("低效");
                        tv_status.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_dixiao));
                    }

                }
            });

            mAdapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Passes the tapped bean itself as the "data" extra, so InverterBean must be
                    // Parcelable or Serializable for putExtra to accept it.
                    startActivity(new Intent(getContext(), InverterActivity.class).putExtra("data", mShowItem1.get(i)));
                }
            });
            RecyclerView rv_area = findViewById(R.id.recyclerView_area);
            // Five area chips per row.
            rv_area.setLayoutManager(new GridLayoutManager(getContext(), 5));
            rv_area.setAdapter(mAdapter2 = new BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_area, mDictBeans) {
                @Override
                protected void convert(BaseViewHolder holder, DictBean bean) {
                    holder.setText(R.id.tv, bean.getDictLabel());
                    View view = holder.getView(R.id.tv);
                    // The chip's enabled state is its selected look; only the selected entry is
                    // enabled.
                    if (bean.isSelect()) {
                        view.setEnabled(true);
                    } else {
                        view.setEnabled(false);
                    }
                }
            });

            // A saved area fixes the filter, so the chips are hidden and their dictionary is never
            // requested; setDict then never runs for this fragment.
            if (!area.equals("")) {
                rv_area.setVisibility(View.GONE);
            } else {
                rv_area.setVisibility(View.VISIBLE);
                basePresenter.dict();
            }
            mAdapter2.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Single-select: with three chips and a tap on index 1, chips 0 and 2 are
                    // deselected, chip 1 is selected, area takes its dictValue and loadData runs
                    // once.
                    for (int j = 0; j < baseQuickAdapter.getData().size(); j++) {
                        DictBean listBean = (DictBean) baseQuickAdapter.getItem(j);
                        if (j == i) {
                            listBean.setSelect(true);
                            area = listBean.getDictValue();
                            loadData();
                        } else {
                            listBean.setSelect(false);
                        }
                    }
                    mAdapter2.notifyDataSetChanged();
                }
            });

        } else {
            // Collector mode reuses the inverter layout: it changes the hint and first label here
            // and hides the row's group view.
            mEd.setHint("输入采集器名称");
            mTv.setText("采集器品牌");
            recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<CollectListBean, BaseViewHolder>(R.layout.item_equip, mShowItem) {
                @Override
                protected void convert(BaseViewHolder holder, CollectListBean bean) {
                    holder.getView(R.id.group).setVisibility(View.GONE);
                    holder.setText(R.id.tv_num, bean.getCommunicationMode());
                    // Shows the communication mode, an online text and the brand in the three
                    // number slots instead of energy values.
                    holder.setText(R.id.tv_num1, bean.getGateWayStatus() == 0 ? "离线" : (bean.getGateWayStatus() == 1 ? "在线" : "报警"));
                    holder.setText(R.id.tv_num2, bean.getBrand());
                    holder.setText(R.id.tv, bean.getGatewayName() + bean.getSerialNumber());
                    holder.setText(R.id.tv1, bean.getStationName());

                    TextView tv_status = holder.getView(R.id.tv_status);
                    String gateWayStatus = bean.getGateWayStatus() + "";

                    // Same codes as tv_num1: 1 在线, 0 离线 and any other code 报警. Every code sets
                    // the badge text and background, so a recycled row keeps none of its old badge.
                    if (gateWayStatus.equals("1")) {
                        tv_status.setText("在线");
                        tv_status.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_zaixian));
                    } else if (gateWayStatus.equals("0")) {
                        tv_status.setText("离线");
                        tv_status.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_tingji));
                    } else {
                        tv_status.setText("报警");
                        tv_status.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_gaojing));
                    }


                }
            });
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Matches gateway id against each inverter's gfGatewayId across mShowItem1,
                    // which loadData fills with the unfiltered inverter list in this mode.
                    CollectListBean collectListBean = mShowItem.get(i);
                    gatewayInverters.clear();
                    // Collect the inverters attached to the selected gateway
                    for (InverterBean inverterBean : mShowItem1) {
                        if (collectListBean.getGatewayId().equals(inverterBean.getGfGatewayId())) {
                            gatewayInverters.add(inverterBean);
                        }
                    }
                    // The same buffer instance is passed each time; putExtra serializes it into
                    // the Intent.
                    startActivity(new Intent(getContext(), CollectActivity.class).putExtra("data", mShowItem.get(i)).putExtra("list", gatewayInverters));
                }
            });
            // Same area grid as mode 0, except a tap writes area1, the collector area filter.
            RecyclerView rv_area = findViewById(R.id.recyclerView_area);
            rv_area.setLayoutManager(new GridLayoutManager(getContext(), 5));
            rv_area.setAdapter(mAdapter2 = new BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_area, mDictBeans) {
                @Override
                protected void convert(BaseViewHolder holder, DictBean bean) {
                    holder.setText(R.id.tv, bean.getDictLabel());
                    View view = holder.getView(R.id.tv);
                    if (bean.isSelect()) {
                        view.setEnabled(true);
                    } else {
                        view.setEnabled(false);
                    }
                }
            });

            if (!area.equals("")) {
                rv_area.setVisibility(View.GONE);
            } else {
                rv_area.setVisibility(View.VISIBLE);
                basePresenter.dict();
            }
            mAdapter2.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    for (int j = 0; j < baseQuickAdapter.getData().size(); j++) {
                        DictBean listBean = (DictBean) baseQuickAdapter.getItem(j);
                        if (j == i) {
                            listBean.setSelect(true);
                            area1 = listBean.getDictValue();
                            loadData();
                        } else {
                            listBean.setSelect(false);
                        }
                    }
                    mAdapter2.notifyDataSetChanged();
                }
            });
        }

        // Routes taps on the three header labels to onClick.
        setOnClick(new int[]{R.id.tv, R.id.tv1, R.id.tv2});
        // Requests the picker dictionaries for the current mode; their replies only refill lists,
        // except setDictIs, which also labels mTv2.
        if (mType == 0) {
            basePresenter.dictB();
            basePresenter.dictIs();
        } else {
            basePresenter.dictCB();
            basePresenter.dictCs();
            basePresenter.dictCW();
        }

        // First load, sent before any dictionary reply is guaranteed to have arrived; it uses the
        // initial filters.
        loadData();

    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_list;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv:

                // mCode and mCode1 inside these popups are never read.
                mCommonPopupWindow = new CommonPopupWindow(getActivity(), R.layout.layout_pop_list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    private String mCode;
                    private String mCode1;

                    @Override
                    protected void initView() {
                        View view = getContentView();
                        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        RecyclerView recyclerView = view.findViewById(R.id.pop_recyclerview);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        // Brand picker for inverters.
                        if (mType == 0) {
                            recyclerView.setAdapter(pop_mAdapter = new BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_list, mPop_ShowItem) {
                                @Override
                                protected void convert(BaseViewHolder holder, DictBean bean) {
                                    holder.setText(R.id.tv, bean.getDictLabel());

                                }

                            });
                            pop_mAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                                    mTv.setText(mPop_ShowItem.get(i).getDictLabel());
                                    // Types belong to a brand, so any brand pick drops the type.
                                    mTv1.setText("全部类型");
                                    inverterType = null;
                                    // Index 0 is the placeholder from setDictB: it clears the
                                    // brand and empties the type list, so the type picker is empty
                                    // until a real brand is chosen.
                                    if (i == 0) {
                                        mBrand = null;
                                        mPop_ShowItem1.clear();
                                    } else {
                                        mBrand = mPop_ShowItem.get(i).getDictLabel();
                                        // Asks for the types of this brand; setDictC refills
                                        // mPop_ShowItem1 when the answer arrives. loadData runs at
                                        // once with the brand and no type.
                                        basePresenter.dictC(mPop_ShowItem.get(i).getDictValue());
                                    }

                                    loadData();
                                    dismiss();

                                }

                            });
                            pop_mAdapter.setList(mPop_ShowItem);
                        } else if (mType == 1) {
                            Log.d("mType", "initView: " + mType);
                            recyclerView.setAdapter(pop_mAdapter = new BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_list, mPop_ShowItem3) {
                                @Override
                                protected void convert(BaseViewHolder holder, DictBean bean) {
                                    holder.setText(R.id.tv, bean.getDictLabel());

                                }

                            });
                            pop_mAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                                    mTv.setText(mPop_ShowItem3.get(i).getDictLabel());

                                    mBrand1 = i == 0 ? null : mPop_ShowItem3.get(i).getDictLabel();
                                    loadData();
                                    dismiss();
                                }

                            });
                            pop_mAdapter.setList(mPop_ShowItem3);

                        }
                    }

                    @Override
                    protected void initEvent() {

                    }

                };
                PopupWindow popupWindow = mCommonPopupWindow.getPopupWindow();
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOutsideTouchable(false);
                popupWindow.setTouchable(true);
                mCommonPopupWindow.showAsDropDown(mLl, 0, 0);
                break;
            case R.id.tv1:
                CommonPopupWindow window1 = new CommonPopupWindow(getActivity(), R.layout.layout_pop_list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    private String mCode;
                    private String mCode1;

                    @Override
                    protected void initView() {
                        View view = getContentView();
                        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        RecyclerView recyclerView = view.findViewById(R.id.pop_recyclerview);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                        // Type picker. In mode 0 it lists the types of the last chosen brand; in
                        // mode 1 it lists collector types.
                        if (mType == 0) {
                            recyclerView.setAdapter(pop_mAdapter1 = new BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_list, mPop_ShowItem1) {
                                @Override
                                protected void convert(BaseViewHolder holder, DictBean bean) {
                                    holder.setText(R.id.tv, bean.getDictLabel());

                                }

                            });
                            pop_mAdapter1.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                                    mTv1.setText(mPop_ShowItem1.get(i).getDictLabel());
                                    // The placeholder sets inverterType to "", not null.
                                    inverterType = i == 0 ? "" : mPop_ShowItem1.get(i).getDictValue();
                                    loadData();
                                    dismiss();
                                }

                            });
                            pop_mAdapter1.setList(mPop_ShowItem1);
                        } else if (mType == 1) {
                            recyclerView.setAdapter(pop_mAdapter1 = new BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_list, mPop_ShowItem4) {
                                @Override
                                protected void convert(BaseViewHolder holder, DictBean bean) {
                                    holder.setText(R.id.tv, bean.getDictLabel());

                                }

                            });
                            pop_mAdapter1.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                                    mTv1.setText(mPop_ShowItem4.get(i).getDictLabel());
                                    collectorType = i == 0 ? null : mPop_ShowItem4.get(i).getDictValue();
                                    loadData();
                                    dismiss();
                                }

                            });
                            pop_mAdapter1.setList(mPop_ShowItem4);
                        }

                    }

                    @Override
                    protected void initEvent() {

                    }

                };
                PopupWindow popupWindow1 = window1.getPopupWindow();
                popupWindow1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow1.setOutsideTouchable(false);
                popupWindow1.setTouchable(true);
                window1.showAsDropDown(mLl, 0, 0);
                break;
            case R.id.tv2:
                CommonPopupWindow window2 = new CommonPopupWindow(getActivity(), R.layout.layout_pop_list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    private String mCode;
                    private String mCode1;

                    @Override
                    protected void initView() {
                        View view = getContentView();
                        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        RecyclerView recyclerView = view.findViewById(R.id.pop_recyclerview);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        // Status picker; in mode 0 the chosen dictValue is used directly,
                        // including the placeholder's.
                        if (mType == 0) {
                            recyclerView.setAdapter(pop_mAdapter2 = new BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_list, mPop_ShowItem2) {
                                @Override
                                protected void convert(BaseViewHolder holder, DictBean bean) {
                                    holder.setText(R.id.tv, bean.getDictLabel());
                                }

                            });
                            pop_mAdapter2.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                                    mTv2.setText(mPop_ShowItem2.get(i).getDictLabel());
                                    inverterStatus = mPop_ShowItem2.get(i).getDictValue();
                                    loadData();
                                    dismiss();
                                }

                            });
                            pop_mAdapter2.setList(mPop_ShowItem2);
                        } else if (mType == 1) {
                            recyclerView.setAdapter(pop_mAdapter2 = new BaseQuickAdapter<DictBean, BaseViewHolder>(R.layout.item_list, mPop_ShowItem6) {
                                @Override
                                protected void convert(BaseViewHolder holder, DictBean bean) {
                                    holder.setText(R.id.tv, bean.getDictLabel());
                                }

                            });
                            pop_mAdapter2.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                                    mTv2.setText(mPop_ShowItem6.get(i).getDictLabel());
                                    // For collectors, the placeholder at index 0 clears the status
                                    // filter to null.
                                    collectorStatus = i == 0 ? null : mPop_ShowItem6.get(i).getDictValue();
                                    loadData();
                                    dismiss();
                                }

                            });
                            pop_mAdapter2.setList(mPop_ShowItem6);
                        }


                    }

                    @Override
                    protected void initEvent() {

                    }

                };
                PopupWindow popupWindow2 = window2.getPopupWindow();
                popupWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow2.setOutsideTouchable(false);
                popupWindow2.setTouchable(true);
                window2.showAsDropDown(mLl, 0, 0);
                break;
        }
    }

    /**
     * Re-reads both search boxes on every call, so text typed without pressing search still
     * applies once any filter changes.
     */
    private void loadData() {
        if (mType == 0) {
            name = mEd.getText().toString().trim();
            stationName = mEd1.getText().toString().trim();
            basePresenter.inverterList(mBrand, inverterType, inverterStatus, area, name, stationName);
        } else {
            gatewayName = mEd.getText().toString().trim();
            stationName1 = mEd1.getText().toString().trim();
            // Loads all inverters unfiltered. setInverterList stores them but only redraws in mode
            // 0; here they feed the gateway-to-inverter lookup.
            basePresenter.inverterList("", "", "", "", "", "");
            // Collector query. The argument order is brand, status, type, area; note that this
            // differs from the inverter call.
            basePresenter.list(mBrand1, collectorStatus, collectorType, area1, gatewayName, stationName1);
        }
    }

    @Override
    public void setList(ArrayList<CollectListBean> list) {
        mShowItem.clear();
        mShowItem.addAll(list);
        mAdapter.setList(mShowItem);
    }

    @Override
    public void setInverterList(ArrayList<InverterBean> list) {
        mShowItem1.clear();
        mShowItem1.addAll(list);
        if (mType == 0) {
            mAdapter1.setList(mShowItem1);
        }
    }

    @Override
    public void setDict(ArrayList<DictBean> list) {
        mDictBeans.clear();
        DictBean listBean = new DictBean();
        listBean.setDictLabel("全市");
        listBean.setSelect(true);
        mDictBeans.add(0, listBean);
        mDictBeans.addAll(list);
        mAdapter2.setList(mDictBeans);
    }

    @Override
    public void setDictB(ArrayList<DictBean> list) {
        mPop_ShowItem.clear();
        mPop_ShowItem.addAll(list);
        DictBean dictBean = new DictBean();
        dictBean.setDictLabel("全部品牌");
        mPop_ShowItem.add(0, dictBean);
    }

    @Override
    public void setDictC(ArrayList<DictBean> list) {
        mPop_ShowItem1.clear();
        mPop_ShowItem1.addAll(list);
        DictBean dictBean = new DictBean();
        dictBean.setDictLabel("全部类型");
        mPop_ShowItem1.add(0, dictBean);
    }

    @Override
    public void setDictIs(ArrayList<DictBean> list) {
        mPop_ShowItem2.clear();
        mPop_ShowItem2.addAll(list);
        DictBean dictBean = new DictBean();
        dictBean.setDictLabel("全部状态");
        mPop_ShowItem2.add(0, dictBean);
        // Shows the label of the status passed in from the activity. If several entries share that
        // value, the last one wins; an empty status leaves the label alone.
        for (int i = 0; i < mPop_ShowItem2.size(); i++) {
            if (!inverterStatus.equals("") && inverterStatus.equals(mPop_ShowItem2.get(i).getDictValue())) {
                mTv2.setText(mPop_ShowItem2.get(i).getDictLabel());
            }
        }
    }


    @Override
    public void setDictCb(ArrayList<DictBean> list) {
        mPop_ShowItem3.clear();
        mPop_ShowItem3.addAll(list);
        DictBean dictBean = new DictBean();
        dictBean.setDictLabel("全部品牌");
        mPop_ShowItem3.add(0, dictBean);
    }

    @Override
    public void setDictCW(ArrayList<DictBean> list) {
        mPop_ShowItem4.clear();
        mPop_ShowItem4.addAll(list);
        DictBean dictBean = new DictBean();
        dictBean.setDictLabel("全部类型");
        mPop_ShowItem4.add(0, dictBean);
    }

    @Override
    public void setDictCs(ArrayList<DictBean> list) {
        mPop_ShowItem6.clear();
        mPop_ShowItem6.addAll(list);
        DictBean dictBean = new DictBean();
        dictBean.setDictLabel("全部状态");
        mPop_ShowItem6.add(0, dictBean);
    }

}
