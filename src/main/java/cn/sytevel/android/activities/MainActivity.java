/*
 * Hosts four tab fragments above a bottom radio group and checks a remote endpoint for a newer app
 * version at startup. onCreate binds the views, then initView builds or restores the fragments,
 * wires the tab clicks, shows tab 0 and prepares the scan popup. Every tab change sets cur and
 * calls switchContent, which hides the fragment at last and then adds or shows the one at cur,
 * tagged with its index. The version check runs on OkHttp's background thread and parses the JSON
 * on the UI thread. When the server's version is higher, it opens a dialog that hands the download
 * URL to DownloadService.
 */
package cn.sytevel.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytevel.android.BaseActivity;
import cn.sytevel.android.R;
import cn.sytevel.android.download.DownloadService;
import cn.sytevel.android.modules.mall.MallFragment;
import cn.sytevel.android.modules.user.mvp.UserFragment;
import cn.sytevel.android.modules.mydevice.mvp.MyDeviceFragment;
import cn.sytevel.android.modules.scan.WeChatCaptureActivity;
import cn.sytevel.android.modules.shop.ShopFragment;
import cn.sytevel.android.rxbus.RxBus;
import cn.sytevel.android.rxbus.RxConstants;
import cn.sytevel.android.utils.ActionItem;
import cn.sytevel.android.utils.CommonUtil;
import cn.sytevel.android.utils.TitlePopup;

import com.hmy.popwindow.PopWindow;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements
        TitlePopup.OnItemOnClickListener, RadioGroup.OnCheckedChangeListener {
  /**
   * Request code passed when starting the scan activity; onActivityResult does not branch on it.
   */
  private static final int SCAN_WEB = 220;

  @BindView(R.id.main_tab_group)
  RadioGroup bottomRg;

  @BindView(R.id.main_tab_mall)
  RadioButton mallradio;

  @BindView(R.id.main_tab_shop)
  RadioButton shopradio;

  @BindView(R.id.main_tab_my)
  RadioButton myradio;

  @BindView(R.id.main_tab_device)
  RadioButton deviceradio;

  @BindView(R.id.main_top)
  RelativeLayout main_top;

  @BindView(R.id.top_title)
  TextView top_title;

  @BindView(R.id.top_right)
  ImageView top_right;

  private FragmentManager fm;
  private FragmentTransaction fragmentTransaction;
  private Fragment[] mFragments;

  /**
   * Index into mFragments of the tab to display, which is also the fragment tag switchContent
   * looks up.
   */
  private int cur = 0;
  /**
   * Index of the tab currently shown, or -1 before any fragment has been shown; switchContent
   * hides this one before showing cur.
   */
  private int last = -1;
  public static String url = "";
  OkHttpClient mOkHttpClient = new OkHttpClient();
  private PopWindow popWindow;
  /**
   * Set from the server response before showupdateversion runs; when true, the dialog hides its
   * cancel button and image, and cancel clicks do nothing.
   */
  private Boolean force_upgrade = false;

  private TitlePopup titlePopup;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // Binding must happen before initView, which reads main_top and the radio buttons.
    ButterKnife.bind(this);

    // fm must be set before initView, which looks up restored fragments through it.
    fm = getSupportFragmentManager();
    initView();
    // 版本更新检测
    getupdateversion();
  }


  private void getupdateversion() {
    final Request request = new Request.Builder()
            .url("http://www.updates.example/app_upgrade/get_new_version?app_type=addriod")
            .get()
            .build();
    Call call = mOkHttpClient.newCall(request);
    // The call runs asynchronously; onFailure is empty, so a failed request simply shows no
    // dialog.
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
      }

      @Override
      public void onResponse(Call call, final Response response) throws IOException {
        // The body is read on the OkHttp callback thread, and only the parsed result touches
        // views, through runOnUiThread.
        final String str = response.body().string();
        MainActivity.this.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // Any JSON or number-format error falls into the empty catch, so no dialog appears.
            try {
              JSONObject jsonObject = new JSONObject(str);
              String version = "";
              String url = "";
              if (jsonObject.has("version")) {
                version = jsonObject.getString("version");
              }
              // A missing force_upgrade key counts as false.
              MainActivity.this.force_upgrade = jsonObject.has("force_upgrade") ? jsonObject.getBoolean("force_upgrade") : false;
              if (jsonObject.has("url")) {
                url = jsonObject.getString("url");
              }
              // Dots are stripped from both version strings and the remaining digits are parsed as
              // numbers. For example, server "1.2.3" becomes 123 and installed "1.2.0" becomes
              // 120, and 123 > 120 opens the dialog.
              version = version.replace(".", "");
              String sysversion = CommonUtil.getVersionName(MainActivity.this);
              sysversion = sysversion.replace(".", "");
              if (version != "") {
                Double ver = Double.parseDouble(version);
                Double systemversion = Double.parseDouble(sysversion);
                // The dialog opens only for a strictly higher version with a non-empty URL.
                if (ver > systemversion && (url != "" & !TextUtils.isEmpty(url))) {
                  showupdateversion(url);
                }
              }
            } catch (Exception e) {
            }
          }
        });
      }
    });
  }


  private void showupdateversion(final String url) {
    View view = View.inflate(this, R.layout.show_dialog, null);
    // The window is kept in popWindow so the button listeners below can dismiss it.
    popWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopAlert)
            .setView(view).show();
    TextView show_cancel = view.findViewById(R.id.show_cancel);
    TextView show_confirm = view.findViewById(R.id.show_confirm);
    TextView show_title = view.findViewById(R.id.show_title);
    ImageView show_image = view.findViewById(R.id.show_image);
    show_title.setText("有新版本更新");
    // A forced upgrade removes the cancel button and image, leaving download as the only action.
    if (force_upgrade) {
      show_cancel.setVisibility(View.GONE);
      show_image.setVisibility(View.GONE);
    } else {
      show_image.setVisibility(View.VISIBLE);
      show_cancel.setVisibility(View.VISIBLE);
    }
    show_cancel.setText("取消");
    show_confirm.setText("下载并安装");
    show_confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MainActivity.this.popWindow.dismiss();
        // The dialog is dismissed before DownloadService is started with the URL.
        goToDownload(MainActivity.this, url);
      }
    });
    show_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!force_upgrade) {
          MainActivity.this.popWindow.dismiss();
        }
      }
    });
  }

  /**
   * Starts DownloadService with the URL under the extra key "url"; the intent is built on the
   * application context.
   */
  private static void goToDownload(Context context, String downloadUrl) {
    Intent intent = new Intent(context.getApplicationContext(), DownloadService.class);
    intent.putExtra("url", downloadUrl);
    context.startService(intent);
  }


  private void initView() {
    main_top.setVisibility(View.GONE);

    // The array index is the tab index (0 mall, 1 shop, 2 user, 3 device), matching the cur values
    // set by the click listeners and onCheckedChanged.
    mFragments = new Fragment[4];
    mFragments[0] = new MallFragment();
    mFragments[1] = new ShopFragment();
    mFragments[2] = new UserFragment();
    mFragments[3] = new MyDeviceFragment();
    for (int i = 0; i < 4; i++) {
      // A recreated activity takes back the tabs its FragmentManager restored, and the one shown.
      Fragment restored = fm.findFragmentByTag(Integer.toString(i));
      if (restored != null) {
        mFragments[i] = restored;
        // The restored tab that is not hidden becomes last, so the first switchContent hides it
        // before showing the selected tab.
        if (!restored.isHidden()) last = i;
      }
      mFragments[i].setRetainInstance(true);
    }
    setOnClickListeners();

    // Tab 0 is checked before switchContent so the checked button matches cur, which is still 0.
    mallradio.setChecked(true);
    switchContent();
    initData();
  }

  private void setOnClickListeners() {
    // Each tab listener sets the top bar's visibility, checks only its own button, sets cur to its
    // index and calls switchContent. Only the device tab shows the top bar and its right-hand scan
    // button.
    mallradio.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        main_top.setVisibility(View.GONE);
        top_right.setVisibility(View.GONE);
        mallradio.setChecked(true);
        shopradio.setChecked(false);
        myradio.setChecked(false);
        deviceradio.setChecked(false);
        cur = 0;
        switchContent();
      }
    });

    shopradio.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        main_top.setVisibility(View.GONE);
        top_right.setVisibility(View.GONE);
        mallradio.setChecked(false);
        shopradio.setChecked(true);
        myradio.setChecked(false);
        deviceradio.setChecked(false);
        cur = 1;
        switchContent();
      }
    });

    myradio.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        main_top.setVisibility(View.GONE);
        top_right.setVisibility(View.GONE);
        mallradio.setChecked(false);
        shopradio.setChecked(false);
        myradio.setChecked(true);
        deviceradio.setChecked(false);
        cur = 2;
        switchContent();
      }
    });

    deviceradio.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        top_title.setText("我的设备");
        main_top.setVisibility(View.VISIBLE);
        top_right.setVisibility(View.VISIBLE);
        mallradio.setChecked(false);
        shopradio.setChecked(false);
        myradio.setChecked(false);
        deviceradio.setChecked(true);
        cur = 3;
        switchContent();
      }
    });
  }

  private void initData() {
    titlePopup = new TitlePopup(this, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    // Only one item is added, so position 0 in onItemClick is this scan action.
    titlePopup.addAction(new ActionItem(this, "扫一扫", R.drawable.mm_title_btn_qrcode_normal));
    titlePopup.setItemOnClickListener(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The settings item is consumed with no further action; all other items go to the superclass.
    return item.getItemId() == R.id.action_settings || super.onOptionsItemSelected(item);
  }

  /**
   * A tag lookup decides between first display and redisplay. A fragment never added is added to
   * main_view under its index as tag, and an existing one is shown again, with the fragment at
   * last hidden first. For example, moving from tab 0 to tab 3 the first time hides fragment 0 and
   * adds fragment 3 with tag "3"; going back hides 3 and shows 0.
   */
  public void switchContent() {
    fragmentTransaction = fm.beginTransaction();
    Fragment fragment = fm.findFragmentByTag(Integer.toString(cur));
    if (fragment == null) {
      if (last >= 0) {
        fragmentTransaction.hide(mFragments[last]);
      }
      fragmentTransaction.add(R.id.main_view, mFragments[cur], Integer.toString(cur));
    } else {
      fragmentTransaction.hide(mFragments[last]);
      fragmentTransaction.show(mFragments[cur]);
    }
    // commitAllowingStateLoss lets the switch commit even after state has been saved, although
    // that change can then be lost on restore.
    fragmentTransaction.commitAllowingStateLoss();
    // Recorded after the transaction is queued so the next switch knows which fragment to hide.
    last = cur;
  }

  /**
   * Time of the last back press that showed the exit toast; it starts at 0, so the first press
   * always shows the toast.
   */
  private Long firstTime = 0L;

  @Override
  public void onBackPressed() {
    // The back event is posted before the exit check, so subscribers receive every press,
    // including the one that exits.
    RxBus.getDefault().postWithCode(RxConstants.BACK_PRESSED_CODE, RxConstants.BACK_PRESSED_DATA);
    // Exit only on a second back press within 1.5 seconds
    long secondTime = System.currentTimeMillis();
    // For example, presses at t and t+1200 ms exit; presses at t and t+2000 ms show the toast
    // again and reset firstTime.
    if (secondTime - firstTime > 1500L) {
      showLongToast(this, getString(R.string.back_again_exit));
      firstTime = secondTime;
    } else {
      // Ends the whole process rather than just finishing this activity.
      System.exit(0);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

  }

  @Override
  public void onItemClick(ActionItem item, int position) {
    if (position == 0) {
      Intent intent = new Intent(MainActivity.this, WeChatCaptureActivity.class);
      startActivityForResult(intent, SCAN_WEB);
    }
  }

  /**
   * Wired by MainActivity_ViewBinding through a debouncing click listener on top_right.
   */
  @OnClick({R.id.top_right})
  void onclick(View v) {
    switch (v.getId()) {
      case R.id.top_right:

        titlePopup.show(v);
        break;
      default:
        break;
    }
  }

  /**
   * Maps the checked button id to the same tab index the click listeners use; an unknown id leaves
   * cur unchanged but still calls switchContent.
   */
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.main_tab_mall:
        cur = 0;
        break;
      case R.id.main_tab_shop:
        cur = 1;
        break;
      case R.id.main_tab_my:
        cur = 2;
        break;
      case R.id.main_tab_device:
        cur = 3;
        break;
    }
    switchContent();
  }
}
