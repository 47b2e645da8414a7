/*
 * Shows the user's page: a four-item menu that routes to settings, account-safety, advice and
 * about screens, and a header with the user's name, numeric ID and avatar. Each time the fragment
 * resumes it registers with EventBus and fetches the current user over OkHttp with the stored JWT.
 * The callback moves to the main thread, parses the body into LoginModel and fills the header. A
 * RefreshUserEvent starts the same fetch, while an "UPDATE_USER" LiveDataBus message redraws the
 * header from Global.netUserData. onCreateView must run initView before initData, because initData
 * hands the menu list to the adapter that initView creates.
 */
package com.torreren.tubo.ui.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.torreren.tubo.R;
import com.torreren.tubo.common.Api;
import com.torreren.tubo.common.Common;
import com.torreren.tubo.databinding.FragmentMineBinding;
import com.torreren.tubo.event.LiveDataBus;
import com.torreren.tubo.event.RefreshUserEvent;
import com.torreren.tubo.model.LoginModel;
import com.torreren.tubo.ui.adapter.IconLinearAdapter;
import com.torreren.tubo.ui.bean.IconName;
import com.torreren.tubo.utils.ClickUtils;
import com.torreren.tubo.utils.FastJsonUtils;
import com.torreren.tubo.utils.Global;
import com.torreren.tubo.utils.GsonUtils;
import com.torreren.tubo.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   :我的菜单
 */
public class FragmentMine extends Fragment {

    /**
     * Also used by the static LoggingInterceptor, which can reach it because it is a static field.
     */
    private final static String TAG = "FragmentMine";
    private FragmentMineBinding mineBinding;
    private View view;
    private LoginModel.DataDTO userDTO;
    /**
     * Parallel to nameArr: index i gives the icon and label of menu entry i, whose id is i + 1.
     */
    private int[] drawableArr = {R.drawable.icon_setting, R.drawable.icon_account_safe, R.drawable.icon_mine_advice, R.drawable.icon_about_us};
    private String[] nameArr;
    private List<IconName> iconNameList = new ArrayList<>();
    private IconLinearAdapter iconLinearAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mineBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_mine,container,false);
        view = mineBinding.getRoot();
        // Built here because getString needs the attached context; the order must match
        // drawableArr and the id checks in the click listener.
        nameArr = new String[]{getString(R.string.mine_setting), getString(R.string.mine_account_safe),
                getString(R.string.mine_advice), getString(R.string.mine_about_us)};
        // Order matters: initData calls iconLinearAdapter.setItems, so the adapter has to exist
        // first.
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so RefreshUserEvent is only delivered while
        // the page is in front.
        EventBus.getDefault().register(this);

        // Refetching on every resume shows changes made in the screens this page opens once the
        // user comes back.
        getInformation();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        iconLinearAdapter = new IconLinearAdapter(Common.getForegroundContext(), 1);//设置适配器和流向
        mineBinding.rlMenu.setLayoutManager(new FullyLinearLayoutManager(Common.getForegroundContext()));
        mineBinding.rlMenu.setItemAnimator(new DefaultItemAnimator());
        mineBinding.rlMenu.setAdapter(iconLinearAdapter);
        iconLinearAdapter.setOnItemClickListener(new IconLinearAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, IconName iconName) {
                // Repeated fast taps are dropped so a single route is not opened twice.
                if(ClickUtils.isFastDoubleClick(view)) return;
                // Ids come from initData, 1 to 4; any other id does nothing. For example, the
                // third entry (index 2) has id 3 and opens AdviceActivity.
                if (iconName != null && iconName.id != 0) {
                    if (iconName.id == 1) {
                        ARouter.getInstance().build("/tubo/SettingActivity").navigation();
                    } else if(iconName.id == 2) {
                        ARouter.getInstance().build("/tubo/AccountSafeActivity").navigation();
                    } else if(iconName.id == 3) {
                        ARouter.getInstance().build("/tubo/AdviceActivity").navigation();
                    } else if(iconName.id == 4) {
                        ARouter.getInstance().build("/tubo/AboutActivity").navigation();
                    }
                }
            }
        });

        // Tapping the avatar or the name opens the same profile screen.
        mineBinding.includeMine.ivUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/tubo/MineInfoActivity").navigation();
            }
        });

        mineBinding.includeMine.editTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/tubo/MineInfoActivity").navigation();
            }
        });

        // Tapping the ID text opens the QR code screen.
        mineBinding.includeMine.userId.setOnClickListener(v -> {
            ARouter.getInstance().build("/tubo/QrCodeActivity").navigation();
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        userDTO = Global.netUserData;
        // The list outlives the view, which is made again when the fragment comes back.
        iconNameList.clear();
        int id = 0;
        // For example, i = 0 gives id 1, icon_setting and the mine_setting label, which the click
        // listener maps to SettingActivity.
        for (int i = 0; i < nameArr.length; i++) {
            id = i + 1;
            iconNameList.add(new IconName(id, drawableArr[i], nameArr[i]));
        }
        iconLinearAdapter.setItems(iconNameList);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // 监听用户信息更新事件
        LiveDataBus.get().with("UPDATE_USER", String.class)
                .observe(getActivity(), new Observer<String>() {
                    @Override
                    public void onChanged(String avatarUrl) {
                        // The observer is bound to the host activity's lifecycle, not to the
                        // fragment's view.
                        updateInfo(avatarUrl);
                    }
                });
    }

    /**
     * The header is redrawn from Global.netUserData. The passed avatarUrl is used only if reading
     * the stored avatar URL throws.
     */
    private void updateInfo(String avatarUrl) {
        userDTO = Global.netUserData;
        // Global.netUserData and its user must be non-null here, because the name is set without a
        // check.
        mineBinding.includeMine.userName.setText(userDTO.getUser().getName());
        String avatar_url = avatarUrl;
        try {
            avatar_url = userDTO.getUser().getAvatar_url();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty URL shows the bundled default picture. Otherwise Glide loads the URL
        // with that picture as a placeholder.
        if(!TextUtils.isEmpty(avatar_url)) {
            if(!isDetached()) {
                Glide.with(getActivity())
                        .load(avatar_url)
                        .placeholder(R.mipmap.icon_character_default)
                        .into(mineBinding.includeMine.ivUserHead);
            }
        } else {
            mineBinding.includeMine.ivUserHead.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_character_default));
        }
    }

    /**
     * Logs each request's URL, text body and headers with Authorization removed. It then logs the
     * response's elapsed time, headers and text body.
     */
    private static class LoggingInterceptor implements Interceptor {
        @Override public Response intercept(Chain chain) throws IOException {
            long t1 = System.nanoTime();

            Request request = chain.request();
            Charset UTF8 = StandardCharsets.UTF_8;

            RequestBody requestBody = request.body();
            String body = null;
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                // The body is copied into a buffer so it can be read as text. The charset comes
                // from the content type, with UTF-8 as the default.
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                body = buffer.readString(charset);
            }

            // 日志中不输出鉴权令牌
            Log.i(TAG, String.format("Sending request %s on %s%n%s", request.url(), body,
                    request.headers().newBuilder().removeAll("Authorization").build()));

            Response response = chain.proceed(request);

            ResponseBody responseBody = response.body();
            String rspBody = null;
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                // Requesting Long.MAX_VALUE bytes pulls the whole response body into the source's
                // buffer.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                try {
                    if (contentType != null) {
                        charset = contentType.charset(UTF8);
                    }
                } catch(UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
                // Reading from a clone leaves the buffered bytes in place for whoever reads
                // response.body() afterwards.
                rspBody = buffer.clone().readString(charset);
            }

            long t2 = System.nanoTime();
            // Nanoseconds / 1e6 gives milliseconds; for example, 12,345,678 ns prints as 12.3ms.
            Log.i(TAG, String.format("Received response for %s in %.1fms%n%s%s", request.url(), (t2 - t1) / 1e6d, response.headers(), rspBody));

            return response;
        }
    }

    /**
     * Integer division truncates. For example, 1023 gives "1023B", 1536 gives "1K" and 3,145,728
     * gives "3MB". A null argument throws when it is unboxed.
     */
    private String getDiskSize(Integer disk_size) {
        if(disk_size < 1024) {
            return disk_size + "B";
        } else if(disk_size/1024 < 1024) {
            return disk_size/1024 + "K";
        }
        return disk_size/1024/1024 + "MB";
    }

    private void getInformation() {
        // A new client is built on every call. callTimeout caps the whole call at 20 s, on top of
        // the per-phase timeouts.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS)
                .callTimeout(20, TimeUnit.SECONDS).addInterceptor(new LoggingInterceptor()).build();// 设置应用层拦截器

        Request.Builder builder = new Request.Builder();
        // Api.GET_USER must be a parsable URL: HttpUrl.parse returns null otherwise, and the next
        // line would then throw.
        HttpUrl httpUrl = HttpUrl.parse(Api.GET_USER);
        HttpUrl.Builder httpBuilder = httpUrl.newBuilder();
        HttpUrl url = httpBuilder.build();
        builder.url(url);
        // Global.netUserData must be non-null here, since its JWT is read without a check.
        builder.addHeader("Authorization", "Bearer " + Global.netUserData.getJwt());
        client.newCall(builder.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only printed, and the header keeps its current values.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse on a worker thread, so all view work is posted to the
                // main looper. The body is already buffered by LoggingInterceptor, so reading it
                // there does not touch the network.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LoginModel loginModel = null;
                        try {
                            // A parse failure leaves loginModel null, which skips all view updates
                            // below.
                            loginModel = FastJsonUtils.parseObject(response.body().string(), LoginModel.class);
                            Log.d(TAG, "LoginModel---------->: " + loginModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Nothing is shown once the fragment has left its activity.
                        if(loginModel != null && isAdded()) {
                            LoginModel.DataDTO dataDTO = null;
                            // The data part is serialized with Gson and parsed again with FastJson
                            // to get a typed DataDTO.
                            dataDTO = FastJsonUtils.parseObject(GsonUtils.toJson(loginModel.getData()), LoginModel.DataDTO.class);
                            // An error body, e.g. for an expired token, carries no user, and the
                            // views keep their values.
                            if (dataDTO == null || dataDTO.getUser() == null) return;
                            String name = "";
                            String avatar_url = "";
                            try {
                                name = dataDTO.getUser().getName();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // An empty name falls back to the common_account label plus id × 4321.
                            // For example, id 5 shows the label followed by 21605, and the ID line
                            // reads "ID:21605".
                            mineBinding.includeMine.userName.setText(TextUtils.isEmpty(name) ? getString(R.string.common_account) + dataDTO.getUser().getId() * 4321 : dataDTO.getUser().getName());
                            mineBinding.includeMine.userId.setText("ID:" + (dataDTO.getUser().getId() * 4321));

                            try {
                                avatar_url = dataDTO.getUser().getAvatar_url();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if(!TextUtils.isEmpty(avatar_url)) {
                                if(!isDetached()) {
                                    // Same avatar rule as updateInfo: an empty URL shows the
                                    // default picture, otherwise Glide loads it.
                                    Glide.with(getActivity())
                                            .load(avatar_url)
                                            .placeholder(R.mipmap.icon_character_default)
                                            .into(mineBinding.includeMine.ivUserHead);
                                }
                            } else {
                                mineBinding.includeMine.ivUserHead.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_character_default));
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread, and only between onResume and onPause while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onRefreshUIEvent(RefreshUserEvent event){
        getInformation();
    }
}
