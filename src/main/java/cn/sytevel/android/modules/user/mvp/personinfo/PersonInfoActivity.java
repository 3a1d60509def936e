/*
 * Shows the user's profile and opens the screens that edit it. Name, avatar path, birth date and
 * sex flags come from SPUtils. onResume rereads the name, birth date and sex flags, so edits saved
 * by PetNameActivity or BirthdayActivity appear on return. onCreate also starts an asynchronous
 * request whose answer sets code_url, which the QR code row passes to CodeActivity; tapping that
 * row before the answer arrives passes an empty url. The avatar row opens an image selector, and
 * onActivityResult stores and shows the chosen picture.
 */
package cn.sytevel.android.modules.user.mvp.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sytevel.android.BaseActivity;
import cn.sytevel.android.R;
import cn.sytevel.android.utils.SPUtils;

import com.hy.sytevel.libimgsel.view.ImageSelectorActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.person_top_title)
    TextView person_top_title;
    @BindView(R.id.person_name)
    TextView person_name;
    @BindView(R.id.person_birdate_text)
    TextView person_birdate_text;
    @BindView(R.id.person_xinbie_text)
    TextView person_xinbie_text;
    @BindView(R.id.person_touxiang_image)
    ImageView person_touxiang_image;

    /**
     * Stays empty until postAsynHttp succeeds. It is written only on the UI thread, the same
     * thread the click handler reads it on.
     */
    private String code_url="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        initview();
        postAsynHttp();

    }

    private void initview() {
        person_top_title.setText("个人资料");
        person_name.setText(SPUtils.getStringValue("pet_name", ""));
        String path=SPUtils.getStringValue("user_image","");
        if (path != ""||!TextUtils.isEmpty(path)){
            Picasso.with(this)
                    .load(path)
                    .resize(100,100)
                    .centerCrop()
                    .into(person_touxiang_image);
        }
    }

    // Fetches the QR code image url for CodeActivity
    private void postAsynHttp() {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("http://service.example/profile.html?user=10000000000")
                .get()
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the call on OkHttp's own threads, so both callback methods run off the UI
        // thread. A failure does nothing, and code_url keeps its previous value.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the background thread; only the parsing and the field update
                // are posted to the UI thread.
                final String str = response.body().string();
                PersonInfoActivity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                // Only a response whose "retu" field equals "success" sets
                                // code_url from "erweima". Malformed JSON or a missing key throws
                                // inside the try, the exception is swallowed, and code_url stays
                                // unchanged.
                                if (jsonObject.getString("retu").equals("success")) {

                                    code_url= jsonObject.getString("erweima");
                                 }
                            } catch (Exception e) {
                            }
                        }
                    });
            }

        });
    }
    @OnClick({R.id.person_top_left, R.id.person_birdate_re, R.id.person_xinbie_re, R.id.pet_person_name, R.id.person_code,R.id.person_touxiang_re,R.id.person_shouhuo_address})
    public void onclick(View button) {
        switch (button.getId()) {
            case R.id.person_top_left:
                finish();
                break;
            case R.id.person_birdate_re:
                Intent birintent = new Intent(this, BirthdayActivity.class);
                startActivity(birintent);
                break;
            case R.id.person_xinbie_re:
                Intent sexintent = new Intent(this, SexActivity.class);
                startActivity(sexintent);
                break;
            case R.id.pet_person_name:
                Intent petintent = new Intent(this, PetNameActivity.class);
                startActivity(petintent);
                break;
            case R.id.person_code:
                Intent codeintent=new Intent(this,CodeActivity.class);
                codeintent.putExtra("url",code_url);
                startActivity(codeintent);
                break;
            case R.id.person_touxiang_re:
                 ImageSelectorActivity.startSingle(PersonInfoActivity.this);
                break;
            case R.id.person_shouhuo_address:
                Intent intent=new Intent(this,AddressActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        person_name.setText(SPUtils.getStringValue("pet_name", ""));
        person_birdate_text.setText(SPUtils.getStringValue("birth_day", ""));
        // The two flags are checked independently. If both are true the second check wins and the
        // view shows 女; if neither is set, the text is left as it was.
        boolean sex_man = SPUtils.getBooleanValue("sex_man", false);
        boolean sex_woman = SPUtils.getBooleanValue("sex_woman", false);
        if (sex_man) {
            person_xinbie_text.setText("男");
        }
        if (sex_woman) {
            person_xinbie_text.setText("女");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Image picked in the selector: store and show it as the avatar
        if (resultCode == RESULT_OK && requestCode == 66) {
            ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
            if (images != null && images.size() > 0) {
                File file = new File(images.get(0));
                String path="file://"+file.getPath();
                SPUtils.putStringValue("user_image",path);
                Picasso.with(this)
                        .load(path)
                        .resize(100,100)
                        .centerCrop()
                        .into(person_touxiang_image);
            }
        }
    }



}
