/*
 * Runs the vendor's main screen: a toolbar, a side drawer and a bottom bar, all swapping fragments
 * into the container R.id.home. onCreate builds the views and shows Home, or shows Orders when the
 * launching intent carries an "order" extra. It then fetches the vendor profile asynchronously to
 * fill the toolbar, the drawer counters and the contact targets. Drawer taps and bottom-bar taps
 * share one highlight state, kept in step through from_side and clearNavigationSelection. Back
 * presses step through the fragment back stack, return a top-level tab to Home, or need a second
 * press within two seconds to leave.
 */
package com.zalteto.vendorstore.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.vendorstore.DataBase.Session;
import com.zalteto.vendorstore.DataBase.mSharedPreferences;
import com.zalteto.vendorstore.Fragment.AboutFragment;
import com.zalteto.vendorstore.Fragment.ChatsFragment;
import com.zalteto.vendorstore.Fragment.CommonQuestionsFragment;
import com.zalteto.vendorstore.Fragment.HomeFragment;
import com.zalteto.vendorstore.Fragment.NotificationFragment;
import com.zalteto.vendorstore.Fragment.OrdersFragment;
import com.zalteto.vendorstore.Fragment.PrivecyPolicyFragment;
import com.zalteto.vendorstore.Fragment.ProductsFragment;
import com.zalteto.vendorstore.Fragment.SettingsFragment;
import com.zalteto.vendorstore.Fragment.TechnicalSupportFragment;
import com.zalteto.vendorstore.Fragment.TermsFragment;
import com.zalteto.vendorstore.Fragment.WalletFragment;
import com.zalteto.vendorstore.Model.ErrorModel;
import com.zalteto.vendorstore.Model.ResultAPIModel;
import com.zalteto.vendorstore.Model.VendorData;
import com.zalteto.vendorstore.R;
import com.zalteto.vendorstore.Utils.ApiClient;
import com.zalteto.vendorstore.Utils.ApiInterface;
import com.zalteto.vendorstore.Utils.CustomDialogLoading;
import com.zalteto.vendorstore.Utils.FragmentUtil;
import com.zalteto.vendorstore.Utils.GlobalMethods;
import com.zalteto.vendorstore.databinding.ActivityMainBinding;

import java.net.NoRouteToHostException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own bottom-bar listener; setUpActivity registers it before the first tab is
 * selected, so the start screen is loaded through onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * The same bottom bar the binding holds, looked up by id in setUpActivity. It must be set
     * before the initial tab selection, any drawer tap or any back press, because all of them call
     * setSelectedItemId on it.
     */
    BottomNavigationView navView;
    /**
     * True only in the 2000 ms window after a first back press on the exit path of onBackPressed.
     * A handler posted there clears it again.
     */
    boolean doubleBackToExitPressedOnce = false;
    private ActivityMainBinding binding;
    private ApiInterface apiService;
    /**
     * The activity itself, used as the Context for resources, toasts, Glide and fragment swaps. It
     * is also passed explicitly inside the anonymous listener classes, where this would mean the
     * listener.
     */
    private Context context = this;
    /**
     * Shown only around the readNotification request and dismissed in each of its callbacks.
     */
    private CustomDialogLoading customDialogLoading;
    /**
     * Used only by the logout tap, which wipes every stored preference through it.
     */
    private mSharedPreferences sharedPreferences;
    /**
     * Both stay null until listVendorVData succeeds and setUpVendorData copies them from the
     * profile. The WhatsApp and Messenger taps read them at tap time, so they always use the
     * latest fetched values.
     */
    private String whatsPhone,link;
    /**
     * The start and the drawer entries that go through the bottom bar (Home, Products, Contact)
     * set this to true just before selecting a tab. onNavigationItemSelected clears the drawer
     * highlight only while this is false, then resets it.
     */
    private boolean from_side=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setUpActivity must run before listVendorVData, because it creates apiService, which that
        // request uses. It also creates sharedPreferences, which the logout handler set up next
        // relies on.
        setUpActivity();
        setUpActions();
        // Enqueued, not awaited: onCreate returns at once, and the toolbar name, photo and drawer
        // counters keep their layout defaults until the response arrives.
        listVendorVData();
    }

    private void setUpActivity() {
        // The toolbar must be the support action bar before the toggle is built, so the toggle
        // puts its drawer icon on that toolbar.
        setSupportActionBar(binding.tool.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.tool.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState aligns the toggle's icon with the drawer's current open or closed state.
        // Without it, the icon could show the wrong state on first draw.
        toggle.syncState();
        // One Retrofit service per activity, shared by the profile request and the notification
        // request.
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading = new CustomDialogLoading(context);
        sharedPreferences = new mSharedPreferences();
        navView = findViewById(R.id.nav_view);
        // Registered before setSelectedItemId below. Selecting a tab with no listener set would
        // load no fragment at all.
        navView.setOnNavigationItemSelectedListener(this);
        // The Home highlight is drawn on both branches. In the order branch, onClickOrders dims
        // Home again straight away and highlights Orders instead.
        binding.navDrawer.tvHome.setTextColor(context.getResources().getColor(R.color.colorGreen));
        binding.navDrawer.line0.setVisibility(View.VISIBLE);
        setTextViewDrawableColor(binding.navDrawer.tvHome, R.color.colorGreen);
        // The extra is removed from the activity's intent, so later reads of getIntent() in this
        // instance no longer see it. In this branch no tab is selected, so
        // onNavigationItemSelected does not run at start.
        if (getIntent().hasExtra("order")) {
            getIntent().removeExtra("order");
            onClickOrders();
        } else {
            // Selecting the tab routes through onNavigationItemSelected, which loads HomeFragment.
            // from_side keeps the Home highlight drawn above.
            from_side = true;
            navView.setSelectedItemId(R.id.navigation_home);
        }
        // The drawer listeners are attached after the first screen is chosen, so startup never
        // passes through them. The order path calls onClickOrders directly for the same look.
        prepareDrawerClickListener();
    }

    private void setUpActions() {
        // Logout order: clear stored preferences, end the in-memory session, open the login
        // screen, show a short toast, then finish. Finishing keeps this screen from being reached
        // again with Back.
        binding.navDrawer.navLogout.setOnClickListener(v -> {
            sharedPreferences.deleteAllSharedPreferences(context);
            Session.getInstanse().logout();
            startActivity(new Intent(context, ContentForLoginActivity.class));
            Toast.makeText(context, "تم تسجيل الخروج بنجاح", Toast.LENGTH_SHORT).show();
            finish();
        });

        binding.navDrawer.navWhats.setOnClickListener(v -> {
            // An empty message encodes to an empty text parameter, so the chat opens with nothing
            // typed. The number is whatever the latest profile response set.
            onClickWhatsApp("",whatsPhone);
        });
        binding.navDrawer.navMasseg.setOnClickListener(v -> {
            // Passes the profile link; onClickMassenger handles the null case before data arrives.
            onClickMassenger(link);
        });

        // The toolbar back arrow runs exactly the same logic as the system back key.
        binding.tool.imgBack.setOnClickListener(v -> onBackPressed());
    }


    /**
     * Called only from listVendorVData when the response body's status is true. It stores the two
     * contact targets, writes the vendor name into both the toolbar and the drawer header, and
     * fills the five drawer counters.
     */
    private void setUpVendorData(VendorData data) {
        whatsPhone=data.getWhatsapp();
        link=data.getMessenger();
        binding.tool.tvName.setText(data.getName());
        binding.navDrawer.tvChatNum.setText(data.getTechnicalSupport());
        binding.navDrawer.tvOrderNum.setText(data.getOrder());
        binding.navDrawer.tvWalletNum.setText(data.getWallet());
        binding.navDrawer.tvProductNum.setText(data.getProduct());
        binding.navDrawer.tvNotifyNum.setText(data.getNotification());
        binding.navDrawer.tvUsername.setText(data.getName());
        // The same photo is loaded twice, once into the drawer avatar and once into the toolbar
        // avatar. When it is null, both views keep whatever image the layout gave them.
        if (data.getPhoto() != null) {
            Glide.with(context).load(data.getPhoto()).into(binding.navDrawer.imageProfile);
            Glide.with(context).load(data.getPhoto()).into(binding.tool.imgProfile);
        }
    }
    /**
     * Requests the vendor profile with the session token. There are four outcomes: a 2xx reply
     * with status true fills the screen through setUpVendorData; a 2xx reply with status false
     * logs and toasts the server's msg; a non-2xx reply toasts the message parsed from the error
     * body; a transport failure only prints the stack trace. No path retries, and none shows the
     * loading dialog.
     */
    private void listVendorVData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");

        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // update views and show toasts directly.
        apiService.listVendorVData(map).enqueue(new Callback<ResultAPIModel<VendorData>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<VendorData>> call, Response<ResultAPIModel<VendorData>> response) {
                ResultAPIModel<VendorData> result = response.body();
                // isSuccessful only means an HTTP 2xx code. status is a separate flag in the body,
                // where the server reports whether the request was accepted.
                if (response.isSuccessful()) {
                    if (result.status) {
                        setUpVendorData(result.data);
                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(context, result.msg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    try {
                        // The error body can be read only once, so it is kept in a string and then
                        // both logged and parsed.
                        String errorBody = response.errorBody().string();
                        Log.d("onResponse: ", errorBody);
                        // Gson maps the raw error JSON onto ErrorModel, and its message field
                        // becomes the toast text. A failure while reading or parsing is caught
                        // below, so the user then sees nothing and only the stack trace is
                        // printed.
                        ErrorModel errorModel = new Gson().fromJson(errorBody, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(context, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<VendorData>> call, Throwable t) {
                // Transport failures such as no network or an unknown host give the user no
                // message. The screen keeps its defaults, and whatsPhone and link stay null.
                t.printStackTrace();
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {
                }
            }
        });

    }

   /**
    * Marks the vendor's notifications as read on the server and opens NotificationFragment only
    * when that succeeds. The drawer's Notifications handler has already highlighted its entry and
    * closed the drawer before this runs. A failed or rejected call therefore leaves the previous
    * fragment in place, with Notifications shown as selected.
    */
   private void readNotification() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        // Both requests in this class send the same two parameters: the session token and the
        // fixed api_data value.
        map.put("api_data", "YOUR_API_DATA_KEY");
        Call<ResultAPIModel> call = apiService.readNotifications(map);
        // The dialog is shown before the request is enqueued so it covers the whole round trip.
        // Each callback path dismisses it first thing, at the top of onResponse or onFailure.
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        // Here context is the activity, passed explicitly because this inside the
                        // anonymous Callback would be the callback.
                        FragmentUtil.replaceFragment(context, new NotificationFragment(), R.id.home);
                    } else {
                        customDialogLoading.dismiss();
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(context, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // As in listVendorVData, the error body is read once, logged, and parsed
                        // into ErrorModel for the toast. Any exception along the way is caught and
                        // printed.
                        String errorBody = response.errorBody().string();
                        Log.d("onResponse: ", errorBody);
                        ErrorModel errorModel = new Gson().fromJson(errorBody, new TypeToken<ErrorModel>() {
                        }.getType());
                        Toast.makeText(context, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                // The dialog is dismissed before anything else, so a transport failure never
                // leaves the user stuck behind it.
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (t instanceof UnknownHostException) {
                } else if (t instanceof NoRouteToHostException) {
                }
            }
        });


    }


    /**
     * Builds a WhatsApp link to the given number, with the message form-encoded as UTF-8. For
     * example, toPhone "123" and message "hi there" give ...send?phone=123&text=hi+there, since
     * URLEncoder turns a space into a plus. toPhone is inserted as is, without encoding.
     */
    public void onClickWhatsApp(String message,String toPhone) {
        PackageManager pm=context.getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        try {
            String url = "https://api.whatsapp.com/send?phone=" + toPhone + "&text=" + URLEncoder.encode(message, "UTF-8");
            // Pinning the package makes only that app handle the link. If it is not installed,
            // resolveActivity returns null and the tap does nothing visible.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setData(Uri.parse(url));
            if (sendIntent.resolveActivity(pm) != null) {
                context.startActivity(sendIntent);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Hands the link to any app that handles ACTION_VIEW for it. Before vendor data arrives the
     * link is null and the tap does nothing; a link that no app handles is printed only.
     */
    private void onClickMassenger(String link) {
        if (link == null) {
            return;
        }
        try {
            // ACTION_VIEW with the parsed link lets the system pick any matching app, such as a
            // browser. Unlike the WhatsApp path, there is no package check, so an unhandled link
            // raises ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs for direct taps on the bar and for every setSelectedItemId call: the start, the Home,
     * Products and Contact drawer entries, and back presses from the Products, Chats and Settings
     * tabs. Each run resets the toolbar, moves the underline and replaces the fragment in
     * R.id.home.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The underline is cleared from every tab before the chosen one gets it. In the reverse
        // order, the new underline would be wiped as well.
        removeItemsUnderline(navView);
        underlineMenuItem(item);
        // Every tab shows the toolbar in its default form: vendor name visible, back arrow and
        // chat strip hidden. A fragment that changed them earlier leaves no trace.
        binding.tool.linearChat.setVisibility(View.GONE);
        binding.tool.tvName.setVisibility(View.VISIBLE);
        binding.tool.imgBack.setVisibility(View.GONE);
        // A direct tap on the bar, with from_side false, also clears the drawer highlight. Drawer
        // entries set from_side beforehand so the highlight they just drew survives; it is reset
        // here so the next tap clears again. Entries that don't select a tab leave it false.
        if (!from_side) {
            clearNavigationSelection();
        }
        from_side = false;
        // Each case builds a new fragment instance. An id not listed here replaces nothing, yet
        // still returns true.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                FragmentUtil.replaceFragment(this, new HomeFragment(), R.id.home);
                break;
            case R.id.navigation_categories:
                FragmentUtil.replaceFragment(this, new ProductsFragment(), R.id.home);
                break;
            case R.id.navigation_msg:
                FragmentUtil.replaceFragment(this, new ChatsFragment(), R.id.home);
                break;
            case R.id.navigation_profile:
                FragmentUtil.replaceFragment(this, new SettingsFragment(), R.id.home);
                break;

        }
       // Returning true tells the bar to show this item as selected. With false, the visual
       // selection would not move.
       return true;
    }

    /**
     * Loops over every item in the bar's menu. Calling toString on a title drops its spans, so an
     * underlined title is set back as plain text with the same characters.
     */
    private void removeItemsUnderline(BottomNavigationView navView) {
        for (int i = 0; i < navView.getMenu().size(); i++) {
            MenuItem item = navView.getMenu().getItem(i);
            item.setTitle(item.getTitle().toString());
        }
    }

    private void underlineMenuItem(MenuItem menuItem) {
        // The span runs from 0 to the title's length, so the whole label is underlined. For a
        // four-letter title, it covers indices 0 to 4. Flags of 0 are used when setting the span.
        SpannableString string = new SpannableString(menuItem.getTitle());
        string.setSpan(new UnderlineSpan(), 0, string.length(), 0);
        menuItem.setTitle(string);
    }

    /**
     * Every drawer entry follows one pattern: reset the toolbar, highlight its own
     * label, icon and line, dim every other entry, close the drawer, then navigate. Indicator
     * lines map as 0 Home, 1 Wallet, 2 Products, 3 Orders, 4 Contact, 5 Notifications, 7
     * Questions, 8 About and 9 Support; there is no line6. Home, Products and Contact navigate
     * through the bottom bar, after setting from_side, so its selection stays in step. The other
     * entries replace the fragment directly and leave the bar's selection and underline unchanged.
     */
    private void prepareDrawerClickListener() {
        // from_side is set before anything else, and in any case before the setSelectedItemId call
        // at the end. That call runs onNavigationItemSelected, which reads the flag and resets it.
        binding.navDrawer.navHome.setOnClickListener(v -> {
            from_side = true;
            binding.tool.imgBack.setVisibility(View.GONE);
            binding.tool.tvName.setVisibility(View.VISIBLE);
            binding.tool.linearChat.setVisibility(View.GONE);
            binding.navDrawer.tvHome.setTextColor(context.getResources().getColor(R.color.colorGreen));
            binding.navDrawer.line0.setVisibility(View.VISIBLE);
            setTextViewDrawableColor(binding.navDrawer.tvHome, R.color.colorGreen);
            binding.navDrawer.line1.setVisibility(View.INVISIBLE);
            binding.navDrawer.line2.setVisibility(View.INVISIBLE);
            binding.navDrawer.line3.setVisibility(View.INVISIBLE);
            binding.navDrawer.line4.setVisibility(View.INVISIBLE);
            binding.navDrawer.line5.setVisibility(View.INVISIBLE);
            binding.navDrawer.line7.setVisibility(View.INVISIBLE);
            binding.navDrawer.line8.setVisibility(View.INVISIBLE);
            binding.navDrawer.line9.setVisibility(View.INVISIBLE);
            binding.navDrawer.tvWallet.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvProducts.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvOrders.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvContact.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvNotify.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvQuestions.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navAbout.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navSupport.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navPrivecy.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navCondition.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            setTextViewDrawableColor(binding.navDrawer.tvWallet, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvProducts, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvOrders, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvContact, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvNotify, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvQuestions, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.navAbout, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.navSupport, R.color.colorTextSecendery);
            // Closing the drawer before navigating means the new fragment is revealed as the
            // drawer slides away.
            binding.drawerLayout.closeDrawer(Gravity.START);
            // Selecting the Home tab loads HomeFragment and moves the bar's underline. The drawer
            // highlight drawn above survives because from_side is true.
            navView.setSelectedItemId(R.id.navigation_home);
        });
        // Wallet has no bottom tab, so from_side is left false. Any later bar tap then clears this
        // highlight through clearNavigationSelection.
        binding.navDrawer.navWallet.setOnClickListener(v -> {
            binding.tool.imgBack.setVisibility(View.GONE);
            binding.tool.tvName.setVisibility(View.VISIBLE);
            binding.tool.linearChat.setVisibility(View.GONE);
            binding.navDrawer.tvWallet.setTextColor(context.getResources().getColor(R.color.colorGreen));
            setTextViewDrawableColor(binding.navDrawer.tvWallet, R.color.colorGreen);
            binding.navDrawer.line1.setVisibility(View.VISIBLE);
            binding.navDrawer.line0.setVisibility(View.INVISIBLE);
            binding.navDrawer.line2.setVisibility(View.INVISIBLE);
            binding.navDrawer.line3.setVisibility(View.INVISIBLE);
            binding.navDrawer.line4.setVisibility(View.INVISIBLE);
            binding.navDrawer.line5.setVisibility(View.INVISIBLE);
            binding.navDrawer.line7.setVisibility(View.INVISIBLE);
            binding.navDrawer.line8.setVisibility(View.INVISIBLE);
            binding.navDrawer.line9.setVisibility(View.INVISIBLE);
            binding.navDrawer.tvHome.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvProducts.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvOrders.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvContact.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvNotify.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvQuestions.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navAbout.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navSupport.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navPrivecy.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navCondition.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            setTextViewDrawableColor(binding.navDrawer.tvHome, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvProducts, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvOrders, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvContact, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvNotify, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvQuestions, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.navAbout, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.navSupport, R.color.colorTextSecendery);
            binding.drawerLayout.closeDrawer(Gravity.START);
            // Inside a lambda, this is still the activity, so it can be passed straight to
            // FragmentUtil.
            FragmentUtil.replaceFragment(this,new WalletFragment(),R.id.home);
        });
        // The same pattern as Home: the highlight is drawn first, then the Products tab is
        // selected so the bar and the loaded fragment match the drawer.
        binding.navDrawer.navProducts.setOnClickListener(v -> {
            from_side = true;
            binding.tool.imgBack.setVisibility(View.GONE);
            binding.tool.tvName.setVisibility(View.VISIBLE);
            binding.tool.linearChat.setVisibility(View.GONE);
            binding.navDrawer.tvProducts.setTextColor(context.getResources().getColor(R.color.colorGreen));
            setTextViewDrawableColor(binding.navDrawer.tvProducts, R.color.colorGreen);
            binding.navDrawer.line2.setVisibility(View.VISIBLE);
            binding.navDrawer.line0.setVisibility(View.INVISIBLE);
            binding.navDrawer.line1.setVisibility(View.INVISIBLE);
            binding.navDrawer.line3.setVisibility(View.INVISIBLE);
            binding.navDrawer.line4.setVisibility(View.INVISIBLE);
            binding.navDrawer.line5.setVisibility(View.INVISIBLE);
            binding.navDrawer.line7.setVisibility(View.INVISIBLE);
            binding.navDrawer.line8.setVisibility(View.INVISIBLE);
            binding.navDrawer.line9.setVisibility(View.INVISIBLE);
            binding.navDrawer.tvHome.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvWallet.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvOrders.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvContact.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvNotify.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvQuestions.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navAbout.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navSupport.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navPrivecy.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navCondition.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            setTextViewDrawableColor(binding.navDrawer.tvHome, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvWallet, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvOrders, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvContact, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvNotify, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvQuestions, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.navAbout, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.navSupport, R.color.colorTextSecendery);
            binding.drawerLayout.closeDrawer(Gravity.START);
            navView.setSelectedItemId(R.id.navigation_categories);
        });
        // Orders uses onClickOrders, the same code the launching intent's "order" extra runs at
        // startup.
        binding.navDrawer.navOrders.setOnClickListener(v -> {
            onClickOrders();
        });
        // Contact maps to the msg tab, so tapping it loads ChatsFragment through the bottom bar
        // with from_side set.
        binding.navDrawer.navContact.setOnClickListener(v -> {
            from_side = true;
            binding.tool.imgBack.setVisibility(View.GONE);
            binding.tool.tvName.setVisibility(View.VISIBLE);
            binding.tool.linearChat.setVisibility(View.GONE);
            binding.navDrawer.tvContact.setTextColor(context.getResources().getColor(R.color.colorGreen));
            binding.navDrawer.line4.setVisibility(View.VISIBLE);
            setTextViewDrawableColor(binding.navDrawer.tvContact, R.color.colorGreen);
            binding.navDrawer.line0.setVisibility(View.INVISIBLE);
            binding.navDrawer.line2.setVisibility(View.INVISIBLE);
            binding.navDrawer.line3.setVisibility(View.INVISIBLE);
            binding.navDrawer.line1.setVisibility(View.INVISIBLE);
            binding.navDrawer.line5.setVisibility(View.INVISIBLE);
            binding.navDrawer.line7.setVisibility(View.INVISIBLE);
            binding.navDrawer.line8.setVisibility(View.INVISIBLE);
            binding.navDrawer.line9.setVisibility(View.INVISIBLE);
            binding.navDrawer.tvHome.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvWallet.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvProducts.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvOrders.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvNotify.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvQuestions.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navAbout.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navSupport.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navPrivecy.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navCondition.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            setTextViewDrawableColor(binding.navDrawer.tvHome, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvWallet, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvProducts, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvOrders, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvNotify, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvQuestions, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.navAbout, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.navSupport, R.color.colorTextSecendery);
            binding.drawerLayout.closeDrawer(Gravity.START);
            navView.setSelectedItemId(R.id.navigation_msg);
        });

        // Notifications draws its highlight and closes the drawer at once, but the fragment opens
        // only inside readNotification's success callback.
        binding.navDrawer.navNotify.setOnClickListener(v -> {
            binding.tool.imgBack.setVisibility(View.GONE);
            binding.tool.tvName.setVisibility(View.VISIBLE);
            binding.tool.linearChat.setVisibility(View.GONE);
            binding.navDrawer.tvNotify.setTextColor(context.getResources().getColor(R.color.colorGreen));
            setTextViewDrawableColor(binding.navDrawer.tvNotify, R.color.colorGreen);
            binding.navDrawer.line5.setVisibility(View.VISIBLE);
            binding.navDrawer.line0.setVisibility(View.INVISIBLE);
            binding.navDrawer.line2.setVisibility(View.INVISIBLE);
            binding.navDrawer.line3.setVisibility(View.INVISIBLE);
            binding.navDrawer.line4.setVisibility(View.INVISIBLE);
            binding.navDrawer.line1.setVisibility(View.INVISIBLE);
            binding.navDrawer.line7.setVisibility(View.INVISIBLE);
            binding.navDrawer.line8.setVisibility(View.INVISIBLE);
            binding.navDrawer.line9.setVisibility(View.INVISIBLE);
            binding.navDrawer.tvHome.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvWallet.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvProducts.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvOrders.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvContact.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvQuestions.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navAbout.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navSupport.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navPrivecy.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navCondition.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            setTextViewDrawableColor(binding.navDrawer.tvHome, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvWallet, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvProducts, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvOrders, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvQuestions, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.navAbout, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.navSupport, R.color.colorTextSecendery);
            binding.drawerLayout.closeDrawer(Gravity.START);
            readNotification();
        });
        // Frequently asked questions use indicator line7. The fragment is replaced directly, so
        // the bar keeps its previous selection and underline.
        binding.navDrawer.navQuestions.setOnClickListener(v -> {
            binding.tool.imgBack.setVisibility(View.GONE);
            binding.tool.tvName.setVisibility(View.VISIBLE);
            binding.tool.linearChat.setVisibility(View.GONE);
            binding.navDrawer.tvQuestions.setTextColor(context.getResources().getColor(R.color.colorGreen));
            setTextViewDrawableColor(binding.navDrawer.tvQuestions, R.color.colorGreen);
            binding.navDrawer.line7.setVisibility(View.VISIBLE);
            binding.navDrawer.line0.setVisibility(View.INVISIBLE);
            binding.navDrawer.line2.setVisibility(View.INVISIBLE);
            binding.navDrawer.line3.setVisibility(View.INVISIBLE);
            binding.navDrawer.line4.setVisibility(View.INVISIBLE);
            binding.navDrawer.line5.setVisibility(View.INVISIBLE);
            binding.navDrawer.line1.setVisibility(View.INVISIBLE);
            binding.navDrawer.line8.setVisibility(View.INVISIBLE);
            binding.navDrawer.line9.setVisibility(View.INVISIBLE);
            binding.navDrawer.tvHome.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvWallet.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvProducts.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvOrders.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvContact.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvNotify.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navAbout.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navSupport.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navPrivecy.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navCondition.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            setTextViewDrawableColor(binding.navDrawer.tvHome, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvWallet, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvProducts, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvOrders, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvContact, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvNotify, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.navAbout, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.navSupport, R.color.colorTextSecendery);
            binding.drawerLayout.closeDrawer(Gravity.START);
            FragmentUtil.replaceFragment(this, new CommonQuestionsFragment(), R.id.home);
        });
        // About uses indicator line8 and replaces the fragment directly, with no bar selection.
        binding.navDrawer.navAbout.setOnClickListener(v -> {

            binding.tool.imgBack.setVisibility(View.GONE);
            binding.tool.tvName.setVisibility(View.VISIBLE);
            binding.tool.linearChat.setVisibility(View.GONE);
            binding.navDrawer.navAbout.setTextColor(context.getResources().getColor(R.color.colorGreen));
            binding.navDrawer.line8.setVisibility(View.VISIBLE);
            setTextViewDrawableColor(binding.navDrawer.navAbout, R.color.colorGreen);
            binding.navDrawer.line0.setVisibility(View.INVISIBLE);
            binding.navDrawer.line2.setVisibility(View.INVISIBLE);
            binding.navDrawer.line3.setVisibility(View.INVISIBLE);
            binding.navDrawer.line4.setVisibility(View.INVISIBLE);
            binding.navDrawer.line5.setVisibility(View.INVISIBLE);
            binding.navDrawer.line7.setVisibility(View.INVISIBLE);
            binding.navDrawer.line1.setVisibility(View.INVISIBLE);
            binding.navDrawer.line9.setVisibility(View.INVISIBLE);
            binding.navDrawer.tvHome.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvWallet.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvProducts.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvOrders.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvContact.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvNotify.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvQuestions.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navSupport.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navPrivecy.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navCondition.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            setTextViewDrawableColor(binding.navDrawer.tvHome, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvWallet, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvProducts, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvOrders, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvContact, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvNotify, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvQuestions, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.navSupport, R.color.colorTextSecendery);
            binding.drawerLayout.closeDrawer(Gravity.START);
            FragmentUtil.replaceFragment(this, new AboutFragment(), R.id.home);
        });
        // Support uses indicator line9 and replaces the fragment directly, with no bar selection.
        binding.navDrawer.navSupport.setOnClickListener(v -> {
            binding.tool.imgBack.setVisibility(View.GONE);
            binding.tool.tvName.setVisibility(View.VISIBLE);
            binding.tool.linearChat.setVisibility(View.GONE);
            binding.navDrawer.navSupport.setTextColor(context.getResources().getColor(R.color.colorGreen));
            setTextViewDrawableColor(binding.navDrawer.navSupport, R.color.colorGreen);
            binding.navDrawer.line9.setVisibility(View.VISIBLE);
            binding.navDrawer.line0.setVisibility(View.INVISIBLE);
            binding.navDrawer.line2.setVisibility(View.INVISIBLE);
            binding.navDrawer.line3.setVisibility(View.INVISIBLE);
            binding.navDrawer.line4.setVisibility(View.INVISIBLE);
            binding.navDrawer.line5.setVisibility(View.INVISIBLE);
            binding.navDrawer.line7.setVisibility(View.INVISIBLE);
            binding.navDrawer.line8.setVisibility(View.INVISIBLE);
            binding.navDrawer.line1.setVisibility(View.INVISIBLE);
            binding.navDrawer.tvHome.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvWallet.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvProducts.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvOrders.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvContact.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvNotify.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.tvQuestions.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navAbout.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navPrivecy.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            binding.navDrawer.navCondition.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
            setTextViewDrawableColor(binding.navDrawer.tvHome, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvWallet, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvProducts, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvOrders, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvContact, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvNotify, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.tvQuestions, R.color.colorTextSecendery);
            setTextViewDrawableColor(binding.navDrawer.navAbout, R.color.colorTextSecendery);
            binding.drawerLayout.closeDrawer(Gravity.START);
            FragmentUtil.replaceFragment(this, new TechnicalSupportFragment(), R.id.home);
        });


        // Privacy has no indicator line, so all nine lines are hidden and only its label turns
        // green; its icon is not tinted. This listener is an anonymous class, not a lambda.
        binding.navDrawer.navPrivecy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tool.imgBack.setVisibility(View.GONE);
                binding.tool.tvName.setVisibility(View.VISIBLE);
                binding.tool.linearChat.setVisibility(View.GONE);
                binding.navDrawer.navPrivecy.setTextColor(context.getResources().getColor(R.color.colorGreen));
                binding.navDrawer.line0.setVisibility(View.INVISIBLE);
                binding.navDrawer.line2.setVisibility(View.INVISIBLE);
                binding.navDrawer.line3.setVisibility(View.INVISIBLE);
                binding.navDrawer.line4.setVisibility(View.INVISIBLE);
                binding.navDrawer.line5.setVisibility(View.INVISIBLE);
                binding.navDrawer.line7.setVisibility(View.INVISIBLE);
                binding.navDrawer.line1.setVisibility(View.INVISIBLE);
                binding.navDrawer.line9.setVisibility(View.INVISIBLE);
                binding.navDrawer.line8.setVisibility(View.INVISIBLE);
                binding.navDrawer.tvHome.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.tvWallet.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.tvProducts.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.tvOrders.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.tvContact.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.tvNotify.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.tvQuestions.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.navAbout.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.navSupport.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.navCondition.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                setTextViewDrawableColor(binding.navDrawer.tvHome, R.color.colorTextSecendery);
                setTextViewDrawableColor(binding.navDrawer.tvWallet, R.color.colorTextSecendery);
                setTextViewDrawableColor(binding.navDrawer.tvProducts, R.color.colorTextSecendery);
                setTextViewDrawableColor(binding.navDrawer.tvOrders, R.color.colorTextSecendery);
                setTextViewDrawableColor(binding.navDrawer.tvContact, R.color.colorTextSecendery);
                setTextViewDrawableColor(binding.navDrawer.tvNotify, R.color.colorTextSecendery);
                setTextViewDrawableColor(binding.navDrawer.tvQuestions, R.color.colorTextSecendery);
                setTextViewDrawableColor(binding.navDrawer.navAbout, R.color.colorTextSecendery);
                binding.drawerLayout.closeDrawer(Gravity.START);
                // Inside this anonymous class, this would be the listener, so the activity is
                // passed through the context field instead.
                FragmentUtil.replaceFragment(context, new PrivecyPolicyFragment(), R.id.home);
            }
        });


        // Terms follow the same scheme as Privacy: no indicator line, all lines hidden, and only
        // the label recoloured.
        binding.navDrawer.navCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tool.imgBack.setVisibility(View.GONE);
                binding.tool.tvName.setVisibility(View.VISIBLE);
                binding.tool.linearChat.setVisibility(View.GONE);
                binding.navDrawer.navCondition.setTextColor(context.getResources().getColor(R.color.colorGreen));
                binding.navDrawer.line0.setVisibility(View.INVISIBLE);
                binding.navDrawer.line2.setVisibility(View.INVISIBLE);
                binding.navDrawer.line3.setVisibility(View.INVISIBLE);
                binding.navDrawer.line4.setVisibility(View.INVISIBLE);
                binding.navDrawer.line5.setVisibility(View.INVISIBLE);
                binding.navDrawer.line7.setVisibility(View.INVISIBLE);
                binding.navDrawer.line1.setVisibility(View.INVISIBLE);
                binding.navDrawer.line9.setVisibility(View.INVISIBLE);
                binding.navDrawer.line8.setVisibility(View.INVISIBLE);
                binding.navDrawer.tvHome.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.tvWallet.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.tvProducts.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.tvOrders.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.tvContact.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.tvNotify.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.tvQuestions.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.navAbout.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.navSupport.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                binding.navDrawer.navPrivecy.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
                setTextViewDrawableColor(binding.navDrawer.tvHome, R.color.colorTextSecendery);
                setTextViewDrawableColor(binding.navDrawer.tvWallet, R.color.colorTextSecendery);
                setTextViewDrawableColor(binding.navDrawer.tvProducts, R.color.colorTextSecendery);
                setTextViewDrawableColor(binding.navDrawer.tvOrders, R.color.colorTextSecendery);
                setTextViewDrawableColor(binding.navDrawer.tvContact, R.color.colorTextSecendery);
                setTextViewDrawableColor(binding.navDrawer.tvNotify, R.color.colorTextSecendery);
                setTextViewDrawableColor(binding.navDrawer.tvQuestions, R.color.colorTextSecendery);
                setTextViewDrawableColor(binding.navDrawer.navAbout, R.color.colorTextSecendery);
                binding.drawerLayout.closeDrawer(Gravity.START);
                // As with Privacy, context supplies the activity, because this here is the
                // View.OnClickListener.
                FragmentUtil.replaceFragment(context, new TermsFragment(), R.id.home);
            }
        });
    }

    /**
     * Returns the drawer to its neutral look: all nine indicator lines hidden and all eleven
     * labels in the secondary colour. onNavigationItemSelected calls it for direct bar taps and
     * for back-press tab changes.
     */
    private void clearNavigationSelection() {
        binding.navDrawer.line7.setVisibility(View.INVISIBLE);
        binding.navDrawer.line0.setVisibility(View.INVISIBLE);
        binding.navDrawer.line2.setVisibility(View.INVISIBLE);
        binding.navDrawer.line3.setVisibility(View.INVISIBLE);
        binding.navDrawer.line4.setVisibility(View.INVISIBLE);
        binding.navDrawer.line5.setVisibility(View.INVISIBLE);
        binding.navDrawer.line1.setVisibility(View.INVISIBLE);
        binding.navDrawer.line8.setVisibility(View.INVISIBLE);
        binding.navDrawer.line9.setVisibility(View.INVISIBLE);
        binding.navDrawer.tvHome.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.tvWallet.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.tvProducts.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.tvOrders.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.tvContact.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.tvNotify.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.navAbout.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.navSupport.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.navPrivecy.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.navCondition.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.tvQuestions.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        // Only nine icons are re-tinted. The Privacy and Terms icons are never tinted green by any
        // handler, so there is nothing to undo for them.
        setTextViewDrawableColor(binding.navDrawer.tvQuestions, R.color.colorTextSecendery);
        setTextViewDrawableColor(binding.navDrawer.tvHome, R.color.colorTextSecendery);
        setTextViewDrawableColor(binding.navDrawer.tvWallet, R.color.colorTextSecendery);
        setTextViewDrawableColor(binding.navDrawer.tvProducts, R.color.colorTextSecendery);
        setTextViewDrawableColor(binding.navDrawer.tvOrders, R.color.colorTextSecendery);
        setTextViewDrawableColor(binding.navDrawer.tvContact, R.color.colorTextSecendery);
        setTextViewDrawableColor(binding.navDrawer.tvNotify, R.color.colorTextSecendery);
        setTextViewDrawableColor(binding.navDrawer.navAbout, R.color.colorTextSecendery);
        setTextViewDrawableColor(binding.navDrawer.navSupport, R.color.colorTextSecendery);
    }

    /**
     * Shared by the Orders drawer entry and the startup path for the "order" extra. It replaces
     * the fragment directly and leaves from_side alone, so the bottom bar's selection and
     * underline stay as they were.
     */
    private void onClickOrders() {
        binding.tool.tvName.setVisibility(View.VISIBLE);
        binding.tool.imgBack.setVisibility(View.GONE);
        binding.navDrawer.tvOrders.setTextColor(context.getResources().getColor(R.color.colorGreen));
        setTextViewDrawableColor(binding.navDrawer.tvOrders, R.color.colorGreen);
        binding.navDrawer.line3.setVisibility(View.VISIBLE);
        binding.navDrawer.line0.setVisibility(View.INVISIBLE);
        binding.navDrawer.line2.setVisibility(View.INVISIBLE);
        binding.navDrawer.line1.setVisibility(View.INVISIBLE);
        binding.navDrawer.line4.setVisibility(View.INVISIBLE);
        binding.navDrawer.line5.setVisibility(View.INVISIBLE);
        binding.navDrawer.line7.setVisibility(View.INVISIBLE);
        binding.navDrawer.line8.setVisibility(View.INVISIBLE);
        binding.navDrawer.line9.setVisibility(View.INVISIBLE);
        binding.navDrawer.tvHome.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.tvWallet.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.tvProducts.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.tvContact.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.tvNotify.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.tvQuestions.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.navAbout.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.navSupport.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.navPrivecy.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        binding.navDrawer.navCondition.setTextColor(context.getResources().getColor(R.color.colorTextSecendery));
        setTextViewDrawableColor(binding.navDrawer.tvHome, R.color.colorTextSecendery);
        setTextViewDrawableColor(binding.navDrawer.tvWallet, R.color.colorTextSecendery);
        setTextViewDrawableColor(binding.navDrawer.tvProducts, R.color.colorTextSecendery);
        setTextViewDrawableColor(binding.navDrawer.tvContact, R.color.colorTextSecendery);
        setTextViewDrawableColor(binding.navDrawer.tvNotify, R.color.colorTextSecendery);
        setTextViewDrawableColor(binding.navDrawer.tvQuestions, R.color.colorTextSecendery);
        setTextViewDrawableColor(binding.navDrawer.navAbout, R.color.colorTextSecendery);
        setTextViewDrawableColor(binding.navDrawer.navSupport, R.color.colorTextSecendery);
        // On the startup path the drawer is already closed, and closing it again has no visible
        // effect.
        binding.drawerLayout.closeDrawer(Gravity.START);
        FragmentUtil.replaceFragment(this, new OrdersFragment(), R.id.home);
    }

    /**
     * getCompoundDrawables returns four slots, for left, top, right and bottom; empty slots are
     * null and skipped. The colour argument is a resource id, resolved here to a colour int.
     * SRC_IN keeps each icon's shape and alpha but replaces its colours with that single colour.
     */
    private void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Back handling depends first on the fragment manager's back stack. If it holds entries, the
     * top one is popped. If it is empty, the current fragment decides what happens.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            binding.tool.imgBack.setVisibility(View.GONE);
            binding.tool.linearChat.setVisibility(View.GONE);
            // Reads the fragment now in R.id.home to decide whether Back should return to Home or
            // start the exit prompt.
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.home);
            // From the Products, Chats or Settings tab, Back selects Home. That runs
            // onNavigationItemSelected with from_side false, so it also clears the drawer
            // highlight and loads a fresh HomeFragment.
            if (currentFragment instanceof ProductsFragment) {
                navView.setSelectedItemId(R.id.navigation_home);
            } else if (currentFragment instanceof ChatsFragment) {
                navView.setSelectedItemId(R.id.navigation_home);
            } else if (currentFragment instanceof SettingsFragment) {
                navView.setSelectedItemId(R.id.navigation_home);

            } else {
                // Exit needs two presses within 2000 ms. For example, a press at 0 s sets the flag
                // and shows the toast, and a second at 1.5 s finishes the activity. A second press
                // at 2.5 s instead finds the flag cleared and starts the prompt again.
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, getResources().getString(R.string.PleaseclickBACKagaintoexit), Toast.LENGTH_SHORT).show();
                // Back presses arrive on the main thread, whose looper is never null, so
                // requireNonNull passes and the reset runs on that same thread after 2000 ms.
                new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            }
        } else {
            binding.tool.linearChat.setVisibility(View.GONE);
            // popBackStack is asynchronous, so the previous fragment returns after this method
            // ends. Only the chat strip is hidden here; the toolbar name and back arrow are left
            // as they are.
            getSupportFragmentManager().popBackStack();
        }
    }

}
