/*
 * Runs the sign-in screen: it fetches a captcha image and its uuid, checks the typed account,
 * password and captcha answer, and passes them to the presenter as one AES-encrypted,
 * Base64-encoded JSON string. The presenter answers through the LoginContact.IView callbacks in a
 * fixed chain. setLogin stores the token and asks for user info. setUserInfo saves the credentials
 * and either opens MainActivity or first asks for accounts, and setStringId then opens
 * MainActivity. At start the screen also asks for the server version; when that is higher than the
 * installed versionCode, a dialog offers an update, which is downloaded on a worker thread into a
 * private directory and handed to the system installer.
 */
package com.pv.control.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pv.control.BitmapUtils;
import com.pv.control.MainActivity;
import com.pv.control.R;
import com.pv.control.SPUtils;
import com.pv.control.base.BaseMvpActivity;
import com.pv.control.bean.Account;
import com.pv.control.bean.ImageBean;
import com.pv.control.bean.UserInfoBean;
import com.pv.control.contact.LoginContact;
import com.pv.control.dagger.module.HttpModule;
import com.pv.control.http.CustomGsonConverterFactory;
import com.pv.control.presenter.LoginPresenter;
import com.pv.control.req.LoginReq;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContact.IView {


    private EditText mEd_pwd;
    private EditText mEd_name;
    private EditText mEd_code;
    private ImageView mIv_code;
    private TextView mTv_login;
    private CheckBox mCb;
    /**
     * Separate Retrofit client used only for the captcha request; login, user info, accounts and
     * version all go through the presenter.
     */
    private LoginService mLoginService;
    private ImageView mIv_tu;
    private ArrayList<String> mShowItem = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private AlertDialog mAlertDialog;
    /**
     * Uuid of the captcha image now on screen. It is null until the first captcha reply arrives
     * and is replaced on every refresh, so a login always pairs the typed answer with the latest
     * image.
     */
    private String mUuid;
    private String mName;
    private String mPwd;
    private String mCode;

    private static final String TAG = "LoginActivity";
    /**
     * Installed versionCode. It stays 0 if the package lookup fails, and then any server version
     * above 0 opens the update dialog.
     */
    private int mVersionCode;
    /**
     * Download endpoint, built by plain string concatenation onto the base URL and fetched with
     * OkHttp outside Retrofit.
     */
    private String mDownUrl = HttpModule.BASE_URL + "/api/app/down/download";
    private ProgressDialog mProgressDialog;
    /**
     * App-private directory from getDir; the update package is written here and, when found here
     * again, is installed without downloading.
     */
    private File mDir;
    /**
     * Installed versionName; it forms the name of the downloaded package file.
     */
    private String mBuildVersionNo;
    /**
     * Set on the download thread and read by the install runnables posted to the UI thread.
     */
    private File mApkFile;
    /**
     * Authority given to FileProvider.getUriForFile; it must equal the authority of a FileProvider
     * declared for the app, or the Uri lookup throws.
     */
    public static final String FILE_CONTENT_FILEPROVIDER = "com.pv.control.fileprovider";
    private UserInfoBean mUserInfoBean;
    private Account mAccount;
    /**
     * Encoded as gb2312, the IV must be exactly 16 bytes (the AES block size), and the key below
     * must be 16, 24 or 32 bytes.
     */
    private String iv = "YOUR_AES_IV_16BY";
    private String key = "YOUR_AES_KEY_16B";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        noState();
        // getDir creates the directory if it is absent, so mDir exists before any download.
        mDir = getDir("gf", Context.MODE_PRIVATE);
        try {
            mBuildVersionNo = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version check starts before the views are looked up; its answer arrives later
        // through setVersion.
        basePresenter.version();
        mEd_pwd = findViewById(R.id.ed_pwd);
        mEd_name = findViewById(R.id.ed_name);
        // Prefills the fields with the values setUserInfo saved after the last successful sign-in;
        // both are empty on first use.
        mEd_name.setText((String) SPUtils.get(this,"username",""));
        mEd_pwd.setText((String) SPUtils.get(this,"pwd",""));
        mEd_code = findViewById(R.id.ed_code);
        mIv_code = findViewById(R.id.iv_code);
        mTv_login = findViewById(R.id.tv_login);
        mCb = findViewById(R.id.cb);
        // Checking the box marks the login button active and requests storage and location
        // permissions; unchecking restores the inactive colours. The login button itself only
        // reads isChecked.
        mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTv_login.setTextColor(getResources().getColor(R.color.login));
                    mTv_login.setBackgroundColor(getResources().getColor(R.color.white));
                    RxPermissions rxPermissions = new RxPermissions(LoginActivity.this);
                    // The grant result is evaluated and dropped, so login goes ahead whatever the
                    // user grants.
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(aBoolean -> aBoolean.booleanValue());
                } else {
                    mTv_login.setTextColor(getResources().getColor(R.color.white));
                    mTv_login.setBackgroundColor(getResources().getColor(R.color.login_un));
                }
            }
        });
        // The listener is attached before this call, so a saved true changes the box from its
        // default and runs the listener at start, including the permission request.
        Boolean check=((Boolean) SPUtils.get(this, "check", false));
        mCb.setChecked(check);
        // This client must exist before getCode below, which uses it straight away.
        mLoginService = new Retrofit.Builder()
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(HttpModule.BASE_URL)
                .build()
                .create(LoginService.class);
        getCode();

        View v2 = findViewById(R.id.TextView2);
        View v3 = findViewById(R.id.TextView3);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        // Routes these views to onClick.
        setOnClick(new int[]{R.id.tv_reset, R.id.tv_login, R.id.iv_eye, R.id.iv_code, R.id.tv_4, R.id.TextView2});

    }


    /**
     * Requests a new captcha asynchronously; Retrofit on Android delivers the callback on the main
     * thread, so image() can touch views directly.
     */
    private void getCode() {
        mLoginService.getImage().enqueue(new Callback<ImageBean>() {
            @Override
            public void onResponse(Call<ImageBean> call, Response<ImageBean> response) {
                ImageBean body = response.body();
                // The body is null for a non-2xx reply, and then the current image and uuid stay
                // unchanged.
                if (body != null) {
                    image(body);
                }
            }

            @Override
            public void onFailure(Call<ImageBean> call, Throwable t) {

            }
        });
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_login:
                // Nothing is sent until the privacy-policy box is checked.
                if (mCb.isChecked()) {

                    mName = mEd_name.getText().toString().trim();
                    mPwd = mEd_pwd.getText().toString().trim();
                    mCode = mEd_code.getText().toString().trim();
                    // The fields are checked in order, account, password, captcha, after trimming,
                    // and only the first empty one is reported.
                    if (mName.isEmpty()) {
                        showTipMsg("请输入账号");
                        return;
                    }

                    if (mPwd.isEmpty()) {
                        showTipMsg("请输入密码");
                        return;
                    }

                    if (mCode.isEmpty()) {
                        showTipMsg("请输入图片所含等式结果");
                        return;
                    }
                    Log.d(TAG, "onClick: " + mName + "mCode" + mCode);
                        try {
                            //以gb2312编码格式的秘钥和向量
                            AES aes = new AES(Mode.CBC, Padding.ZeroPadding, key.getBytes("gb2312"),iv.getBytes("gb2312"));
                            LoginReq loginReq = new LoginReq();
                            loginReq.setPassword(mPwd);
                            loginReq.setUsername(mName);
                            loginReq.setCode(mCode);
                            // mUuid comes from the latest captcha reply, so the server can match
                            // the answer to the image it issued.
                            loginReq.setUuid(mUuid);
                            //转json
                            String s = new Gson().toJson(loginReq);
                            //转aes
                            String s1 = aes.encryptBase64(s);
                            // The presenter gets only the Base64 ciphertext; its success arrives
                            // in setLogin.
                            basePresenter.login(s1);
                        }catch (UnsupportedEncodingException e){

                        }
                } else {
                    showTipMsg("请先阅读并同意《隐私政策》");
                }
                break;
            case R.id.iv_eye:
                // Flips between the two input-type values 0x80 and 0x81 (0x81 is TYPE_CLASS_TEXT
                // with TYPE_TEXT_VARIATION_PASSWORD); any other starting type is first set to
                // 0x80.
                if (mEd_pwd.getInputType() == 0x00000080) {
                    mEd_pwd.setInputType(0x00000081);
                } else {
                    mEd_pwd.setInputType(0x00000080);
                }
                // Keeps the cursor at the end of the text after the type change.
                mEd_pwd.setSelection(mEd_pwd.getText().length());
                break;
            case R.id.iv_code:
                // Tapping the image fetches a new captcha and uuid.
                getCode();
                break;
            case R.id.tv_4:
                // The whole policy text travels inline as the "data" extra, with the title as the
                // "title" extra.
                startActivity(new Intent(this, YingsiActivity.class).putExtra("title","隐私政策").putExtra("data","隐私政策\n" +
                        "更新日期：2021-12-24\n" +
                        "生效日期：2021-12-24\n" +
                        "一、引言\n" +
                        "示例科技有限公司（以下简称“我们”）重视用户的隐私和个人信息安全。您在使用数智能源app（以下简称“本应用”）时，我们可能会收集和使用您的相关信息。我们希望通过本《隐私政策》向您说明，在使用我们的服务时，我们如何收集、使用、储存和分享这些信息，以及我们为您提供的访问、更新、控制和保护这些信息的方式。本《隐私政策》与您所使用的服务息息相关，希望您仔细阅读，在需要时，按照本《隐私政策》的指引，作出您认为适当的选择。本《隐私政策》中涉及的相关技术词汇，我们尽量以简明扼要的表述，并提供进一步说明的链接，以便您的理解。\n" +
                        "您使用或继续使用我们的服务，即意味着同意我们按照本《隐私政策》收集、使用、储存和分享您的相关信息。\n" +
                        "二、第三方SDK使用\n" +
                        "我们接入的第三方SDK主要服务于您以及其他的用户的需求，因此再满足新的服务需求及业务功能变更时，我们可能会调整我们接入的第三方SDK。我们会集是再说明中向您公开说明接入第三方SDK的最新情况。目前本软件接入的第三方SDK列明如下：\n" +
                        "高德\n" +
                        "运营方：高德软件有限公司\n" +
                        "功能：帮助用户在设置基于位置实现工单定位，告警位置定位，以及导航服务\n" +
                        "收集个人信息类型：位置信息（包括GNSS信息、IP地址、WLAN热点、基站信息、蓝牙设备以及其他能够用于定位的传感器信息）、设备信息（包括终端设备唯一标识符（包含IDFV、OAID、IMEI、MEID、IMSI）、mac地址、操作系统版本、设备品牌及型号、设备配置、运营商类型、应用信息（应用名、应用版本号））、WiFi信息、正在运行的应用列表、手机存储权限\n" +
                        "隐私权政策链接：https://lbs.amap.com/pages/privacy/\n" +
                        "三、我们可能收集您的信息\n" +
                        "我们提供服务时，可能会收集、储存和使用下列与您有关的信息。如果您不提供相关信息，可能无法注册成为我们的用户或无法享受我们提供的某些服务，或者无法达到相关服务拟达到的效果。\n" +
                        "您提供的信息\n" +
                        "·您在注册账户或使用我们的服务时，向我们提供的相关个人信息，例如电话号码等；\n" +
                        "·您通过我们的服务向其他方提供的共享信息，以及您使用我们的服务时所储存的信息。\n" +
                        "其他方分享的您的信息\n" +
                        "·其他方使用我们的服务时所提供有关您的共享信息。\n" +
                        "我们获取的您的信息\n" +
                        "您使用服务时我们可能收集如下信息：\n" +
                        "·日志信息，指您使用我们的服务时，系统可能通过cookies或其他方式自动采集的技术信息，\n" +
                        "·设备或软件信息，例如您的移动设备、网页浏览器或用于接入我们服务的其他程序所提供的配置信息、您的IP地址和移动设备所用的版本和设备识别码；\n" +
                        "·您通过我们的服务进行通讯的信息，例如曾通讯的账号，以及通讯时间、数据和时长；\n" +
                        "·您通过我们的服务分享的内容所包含的信息（元数据），例如拍摄或上传的共享照片或录像的日期、时间或地点等。\n" +
                        "·位置信息，指您开启设备定位功能并使用我们基于位置提供的相关服务时，收集的有关您位置的信息，包括：\n" +
                        "·您通过具有定位功能的移动设备使用我们的服务时，通过GPS或WiFi等方式收集的您的地理位置信息；\n" +
                        "·您或其他用户提供的包含您所处地理位置的实时信息，例如您提供的账户信息中包含的您所在地区信息，您或其他人上传的显示您当前或曾经所处地理位置的共享信息，您或其他人共享的照片包含的地理标记信息；\n" +
                        "·您可以通过关闭定位功能，停止对您的地理位置信息的收集。\n" +
                        "四、我们可能如何使用信息\n" +
                        "我们可能将在向您提供服务的过程之中所收集的信息用作下列用途：\n" +
                        "·向您提供服务；\n" +
                        "·帮助我们设计新服务，改善我们现有服务；\n" +
                        "·使我们更加了解您如何接入和使用我们的服务，从而针对性地回应您的个性化需求，例如语言设定、位置设定、个性化的帮助服务和指示，或对您和其他用户作出其他方面的回应；\n" +
                        "·软件认证或管理软件升级；\n" +
                        "五、您如何访问和控制个人信息\n" +
                        "我们将尽一切可能采取适当的技术手段，保证您可以访问、更新和更正自己的注册信息或使用我们的服务时提供的其他个人信息。\n" +
                        "六、我们可能分享的信息\n" +
                        "除以下情形外，未经您同意，我们以及我们的关联公司不会与任何第三方分享您的个人信息：\n" +
                        "·我们以及我们的关联公司，可能将您的个人信息与我们的关联公司、合作伙伴及第三方服务供应商、承包商及代理（例如代表我们发出电子邮件或推送通知的通讯服务提供商、为我们提供位置数据的地图服务供应商）分享（他们可能并非位于您所在的法域），用作下列用途：\n" +
                        "·向您提供我们的服务；\n" +
                        "·实现“我们可能如何使用信息”部分所述目的；\n" +
                        "·履行我们在本《隐私政策》中的义务和行使我们的权利；\n" +
                        "·理解、维护和改善我们的服务。\n" +
                        "如我们或我们的关联公司与任何上述第三方分享您的个人信息，我们将努力确保该等第三方在使用您的个人信息时遵守本《隐私政策》及我们要求其遵守的其他适当的保密和安全措施。\n" +
                        "·随着我们业务的持续发展，我们以及我们的关联公司有可能进行合并、收购、资产转让或类似的交易，您的个人信息有可能作为此类交易的一部分而被转移。我们将在转移前通知您。\n" +
                        "·我们或我们的关联公司还可能为以下需要而保留、保存或披露您的个人信息：\n" +
                        "·遵守适用的法律法规；\n" +
                        "·遵守法院命令或其他法律程序的规定；\n" +
                        "·遵守相关政府机关的要求；\n" +
                        "·为遵守适用的法律法规、维护社会公共利益，或保护我们的客户、我们或我们的集团公司、其他用户或雇员的人身和财产安全或合法权益所合理必需的用途。\n" +
                        "七、信息安全\n" +
                        "我们仅在本《隐私政策》所述目的所必需的期间和法律法规要求的时限内保留您的个人信息。\n" +
                        "我们使用各种安全技术和程序，以防信息的丢失、不当使用、未经授权阅览或披露。例如，在某些服务中，我们将利用加密技术来保护您提供的个人信息。但请您理解，由于技术的限制以及可能存在的各种恶意手段，在互联网行业，即便竭尽所能加强安全措施，也不可能始终保证信息百分之百的安全。您需要了解，您接入我们的服务所用的系统和通讯网络，有可能因我们可控范围外的因素而出现问题。"));

                break;
            case R.id.tv_reset:
                startActivity(new Intent(this, ResetPwdActivity.class));
                break;
            case R.id.TextView2:
                // Opens the same screen with only a title and no "data" extra.
                startActivity(new Intent(this, YingsiActivity.class).putExtra("title", "用户协议"));
                break;
        }
    }


    /**
     * Stores the uuid together with the image so the two always belong to the same captcha.
     */
    private void image(ImageBean body) {
        mUuid = body.getUuid();
        mIv_code.setImageBitmap(BitmapUtils.base64ToBitmap(body.getImg()));
    }


    @Override
    public void setLogin(String s) {
        // The token goes to HttpModule and to preferences before user info is requested, so the
        // later calls follow a stored token.
        HttpModule.setToken(s);
        SPUtils.put(this, "token", s);
        basePresenter.userInfo();
    }

    @Override
    public void setUserInfo(UserInfoBean data) {
        // Credentials are saved only after user info arrives, so a failed sign-in leaves the
        // previously saved values, and "check" true makes the box start checked next time.
        SPUtils.put(this,"username",mName);
        SPUtils.put(this,"pwd",mPwd);
        SPUtils.put(this,"area",data.getArea());
        SPUtils.put(this,"check",true);
        mUserInfoBean=data;
        // Only the role "企业用户" takes the extra account request, which ends in setStringId; any
        // other role opens MainActivity with the user info alone.
        if (data.getRoleName().equals("企业用户")){
            basePresenter.account();
        }else {
            startActivity(new Intent(this, MainActivity.class).putExtra("data", mUserInfoBean));
        }

    }

    @Override
    public void setVersion(String version) {
        if (version != null) {
            Log.d(TAG, "setVersion: " + version);
            Log.d(TAG, "mVersionCode: " + mVersionCode);
            // Precondition: version must be a decimal integer string. For example, "12" against an
            // installed versionCode of 11 shows the dialog, and "11" does not.
            if (Integer.parseInt(version) > mVersionCode) {
                showUpdateDialog("", "");
            }
        }

    }

    @Override
    public void setStringId(ArrayList<Account> accountList) {
        // Only the first account is passed on; a null or empty list opens MainActivity without an
        // "account" extra.
        if (accountList!=null && !accountList.isEmpty()){
            Log.d(TAG, "setStringId: ");
            Account data = accountList.get(0);
            startActivity(new Intent(this, MainActivity.class).putExtra("data", mUserInfoBean).putExtra("account", data));
        }else {
            Log.d(TAG, "setStringId:null ");
            startActivity(new Intent(this, MainActivity.class).putExtra("data", mUserInfoBean));
        }

    }

    private void showUpdateDialog(String updateContent, String messageCenIyabnhao) {
        // show() comes before the window is adjusted, so the later setContentView replaces the
        // content the dialog installs when it is shown.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog takes 85% of the display width; a 1080-pixel-wide display gives a width of
        // 918.
        p.width = (int) (d.getWidth() * 0.85);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        window.setContentView(R.layout.dialog_updata);
        View viewById = window.findViewById(R.id.tv_download);
        window.findViewById(R.id.tv_ca).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the download starts, and the download reports its own
                // progress.
                alertDialog.dismiss();
                downApk();
            }
        });
    }

    //下載APK，在子線程中運行
    private void downApk() {
        // The blocking network and file work runs on a new thread; the UI changes are posted back
        // with runOnUiThread.
        new Thread(new DownApk()).start();
    }

    /**
     * Downloads the package into mDir and installs it, or installs an existing file of the same
     * name straight away. The streams are fields so the finally block can close them on every
     * path.
     */
    public class DownApk implements Runnable {
        private InputStream is = null;
        private FileOutputStream fos = null;

        @Override
        public void run() {
            try {
                OkHttpClient okHttpClient = new OkHttpClient();
                //創建一個Request
                final Request request = new Request.Builder().get().url(mDownUrl).addHeader("Accept-Encoding", "identity").build();
                // execute() blocks this worker thread until the response headers arrive.
                okhttp3.Response response = okHttpClient.newCall(request).execute();

                // The name uses the installed versionName, for example "1.2" gives "gf1.2.apk"
                // inside mDir.
                mApkFile = new File(mDir.getPath(), "gf" + mBuildVersionNo + ".apk");
                // If the file is already there, the response is closed unread and that file is
                // installed; is and fos stay null for the finally block.
                if (mApkFile.exists()) {
                    Log.d(TAG, "run: 存在文件");
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            installApk(mApkFile);
                        }
                    });
                    return;
                }
                is = response.body().byteStream();
                // An error answer is no package: it fails like a broken download.
                if (!response.isSuccessful()) {
                    throw new IOException("download answered " + response.code());
                }
                Log.d("maxProgress", is.available() + "");
                // The bar's maximum is this fixed count and is not read from the response, while
                // the progress below counts the bytes actually read.
                final int maxProgress = 44048185;
                Log.d("maxProgress", maxProgress + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runnables posted from this thread run on the UI thread in posting order,
                        // so the dialog exists before any setProgress runnable below.
                        mProgressDialog = new ProgressDialog(LoginActivity.this);
                        mProgressDialog.setCanceledOnTouchOutside(false);
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        mProgressDialog.show();
                        mProgressDialog.setMax(maxProgress);
                    }
                });
                fos = new FileOutputStream(mApkFile);
                byte[] b = new byte[1024];
                int len = 0;
                int progress = 0;
                // Copies in 1024-byte chunks and adds each chunk's real length; three full reads
                // give a progress of 3072.
                while ((len = is.read(b)) != -1) {
                    fos.write(b, 0, len);
                    progress += len;
                    Log.d("down", progress + "");
                    // The anonymous Runnable needs an effectively final copy of the running total.
                    final int finalProgress = progress;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.setProgress(finalProgress);
                        }
                    });
                }
                // The buffered bytes are flushed before the installer is started; the stream
                // itself is closed in finally.
                fos.flush();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.dismiss();
                        installApk(mApkFile);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                // A failed download leaves no partial file for the next attempt to install.
                if (mApkFile != null) {
                    // mApkFile is assigned before any throw in this block, so this check passes
                    // even for a failed response where no file has been written yet.
                    mApkFile.delete();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure can happen before the progress dialog is created, so it may
                        // still be null here.
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        showTipMsg("下载失败");
                    }
                });
            } finally {
                // Runs on every path, including the early return for an existing file, where
                // closeIo skips both null streams.
                closeIo(is, fos);
            }
        }
    }

    /**
     * Hands the file to the system package installer through an ACTION_VIEW intent with the
     * package-archive MIME type.
     */
    private void installApk(File file) {
        Log.d("home", "installApk: ");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory("android.intent.category.DEFAULT");
        // The read grant lets the installer open the content Uri built below.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri data;
        //android 7以上，通过FileProvider创建一个content类型的Uri
        if (Build.VERSION.SDK_INT >= 24) {
            data = FileProvider.getUriForFile(this, FILE_CONTENT_FILEPROVIDER, file);
            Log.d("home", "installApk: " + data.toString());
        } else {
            data = Uri.fromFile(file);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Closes each non-null argument in turn. An IOException is logged and the loop goes on, so one
     * failing close does not leave the rest open.
     */
    private void closeIo(Closeable... closeables) {
        for (int i = 0; i < closeables.length; i++) {
            if (closeables[i] != null) {
                try {
                    closeables[i].close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Retrofit interface for the captcha only; the leading slash makes the path resolve from the
     * host root of BASE_URL.
     */
    public interface LoginService {
        @GET("/api/captchaImage")
        Call<ImageBean> getImage();
    }

}
