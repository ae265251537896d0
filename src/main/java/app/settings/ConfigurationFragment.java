/*
 * Builds the account and settings screen: onCreateView inflates the layout, binds each required
 * view (failing fast on a missing one), then fills in the app version, a license block and a
 * signed-in user block. LicensePrefs.isUserPro picks between an infinite prompt count with
 * subscription management and an expiry date, or the remaining prompt count with a purchase
 * button. Prompt counts and the expiry date come from the private chatGPTPref preferences file.
 * The options menu adds share and gift actions, and onResume refreshes the prompt count each time
 * the screen returns.
 */
package app.settings;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fentavo.chatgpt.R;

import viewmodels.GroupChatViewModel;

import app.ui.dialog.ShowAdsDialog;

import license.LicensePrefs;

import listeners.AppClickListener;

import prompts.PromptCounter;

import viewmodels.ViewModelResolver;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConfigurationFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    public GroupChatViewModel viewModel;

    public TextView userName;
    public TextView userEmail;
    public Button logoutButton;
    public Button buyButton;
    public Button changePasswordButton;
    public TextView promptLeftCount;
    public TextView youAreProText;
    public TextView expiresText;
    public TextView expireDateText;
    public ImageView profileImage;
    public TextView appVersionText;

    /**
     * Action code for ConfigClickListener that opens subscription management; code 1 in the same
     * listener opens the billing screen instead.
     */
    public static final int MANAGE_ACTION = 0;

    // Looks up a child view and fails with its resource name when the layout lacks it
    private static View findRequiredView(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            // getResourceName turns the integer id into its package:type/entry name, so the
            // message says which layout id is absent.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewModelResolver viewModelProvider = new ViewModelResolver(this);
        SlideshowViewModel slideshowViewModel = viewModelProvider.get(SlideshowViewModel.class);
        // attachToRoot is false because the container only supplies layout params; the fragment
        // manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_configuration, container, false);

        appVersionText = (TextView)findRequiredView(view, R.id.app_version);
        changePasswordButton = (Button)findRequiredView(view, R.id.change_password_button);
        buyButton = (Button)findRequiredView(view, R.id.comprar_button);
        expireDateText = (TextView)findRequiredView(view, R.id.expireDateTV);
        expiresText = (TextView)findRequiredView(view, R.id.expiresTV);
        logoutButton = (Button)findRequiredView(view, R.id.logout_button);
        profileImage = (ImageView)findRequiredView(view, R.id.profile_image);
        promptLeftCount = (TextView)findRequiredView(view, R.id.promptLeftCount);
        // Only checks that the title view exists; no reference to it is kept.
        findRequiredView(view, R.id.property_2_title2);
        userEmail = (TextView)findRequiredView(view, R.id.user_email);
        userName = (TextView)findRequiredView(view, R.id.user_name);
        youAreProText = (TextView)findRequiredView(view, R.id.youAreProTV);
        // The inflated view is the layout root, so this cast throws if the layout's root type
        // changes.
        ConstraintLayout root = (ConstraintLayout) view;

        // Same private file that onResume reopens; it holds the prompt counter and the stored
        // expiration date used below.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE);

        try {
            // Looking up this app's own package should succeed, but the checked exception must
            // still be caught; if it is thrown, the version text keeps its layout value.
            String version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            String version_word = getResources().getString(R.string.word_version);
            appVersionText.setText(version_word + " " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        viewModel = new ViewModelResolver(this).get(GroupChatViewModel.class);
        // Pro status drives the whole license block below and is read again in onResume and both
        // menu callbacks rather than kept in a field.
        boolean userProLicense = LicensePrefs.isUserPro(getContext());

        if (userProLicense) {
            // Pro users have no prompt limit, so the count shows an infinity sign.
            promptLeftCount.setText("∞");
            youAreProText.setVisibility(View.VISIBLE);
            youAreProText.setText( R.string.ProDesc);
            expiresText.setVisibility(View.VISIBLE);
            expireDateText.setVisibility(View.VISIBLE);

            buyButton.setText(R.string.ManageSuscriptions);
            buyButton.setOnClickListener(new ConfigClickListener(this, MANAGE_ACTION));

            // A null default means no expiration was stored, and the expiry text then keeps its
            // layout value.
            Date licenseDate = LicensePrefs.getDate(sharedPreferences, "purchaseDateExpiration", null);
            if(licenseDate != null) {
                // The pattern gives day number, abbreviated month name, a comma and a four-digit
                // year, in the device's default locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM, yyyy");
                String subscriptionDateString = dateFormat.format(licenseDate);
                expireDateText.setText(subscriptionDateString);
            }
        }
        else {
            // Free users see the remaining prompt count from preferences, formatted as a plain
            // decimal string.
            promptLeftCount.setText(String.valueOf(PromptCounter.getPromptsLeft(sharedPreferences)));
            youAreProText.setText(R.string.ConfiguracionComprarDesc);
            // GONE, not INVISIBLE, so the expiry labels take no space in the layout.
            expiresText.setVisibility(View.GONE);
            expireDateText.setVisibility(View.GONE);
            buyButton.setText(R.string.word_Comprar);
            // Action 1 makes the listener open the billing fragment inside the main chat activity.
            buyButton.setOnClickListener(new ConfigClickListener(this, 1));
        }

        // The signed-in state is read once here at view creation; later sign-in changes are not
        // observed by this screen.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if(user == null) {
            userName.setText("");
            userEmail.setText("");
            profileImage.setOnClickListener(new ConfigClickListener(this, 2));
            profileImage.setVisibility(View.GONE);
            changePasswordButton.setVisibility(View.GONE);
            logoutButton.setText(R.string.UserLogin);
            logoutButton.setOnClickListener(new ConfigClickListener(this, 3));
        }
        else {
            // Uses the account's remote photo when it has one, otherwise the bundled anonymous
            // icon.
            if(user.getPhotoUrl() != null) {
                String photoUrl = user.getPhotoUrl().toString();
                // Load the profile photo with a circle crop, picking a scaling that matches the image view
                Glide.with(this).load(photoUrl).transform(new CircleCrop()).into(profileImage);
            }
            else {
                profileImage.setImageResource(R.drawable.ic_user_anon);
            }
            userName.setText(user.getDisplayName());
            userEmail.setText(user.getEmail());
            logoutButton.setText(R.string.UserLogout);
            // Code 4 gets the preferences file along with the fragment.
            logoutButton.setOnClickListener(new AppClickListener(4, this, sharedPreferences));
            if(!LicensePrefs.canChangePassword()) {
                changePasswordButton.setVisibility(View.GONE);
            }
            else {
                // Code 5 receives the current user for the password change.
                changePasswordButton.setOnClickListener(new AppClickListener(5, this, user));
            }
        }

        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call the options-menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_configuration, menu);
    }
    @Override
    public final void onPrepareOptionsMenu(@NonNull Menu menu) {

        if (LicensePrefs.isUserPro(getContext())) {
            // The gift action is hidden for pro users, matching the check in
            // onOptionsItemSelected.
            menu.findItem( R.id.action_gift_conf).setVisible(false);
        }
        // The generic share and settings items must be present in the menu, because findItem
        // returns null otherwise; this screen uses its own share item.
        menu.findItem(R.id.action_share).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);

        super.onPrepareOptionsMenu(menu);
    }
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share_conf) {
            Context context = getContext();
            try {
                // Tries the store app's market scheme first; if no activity can handle it, the
                // https listing is used instead.
                context.startActivity(LicensePrefs.buildStoreIntent(context, "market://details"));
            } catch (ActivityNotFoundException e) {
                context.startActivity(LicensePrefs.buildStoreIntent(context, "https://play.google.com/store/apps/details"));
            }
        }
        if (!LicensePrefs.isUserPro(getContext())) {
            if (id == R.id.action_gift_conf) {
                // requireFragmentManager throws if the fragment is no longer attached.
                new ShowAdsDialog().show(requireFragmentManager(), "missiles");
            }
        }
        // The default super implementation returns false, so even handled items are reported as
        // not consumed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs each time the screen returns to the foreground, so prompts used or a purchase made
        // elsewhere show up without rebuilding the view.
        if(LicensePrefs.isUserPro(getContext())) {
            promptLeftCount.setText("∞");
        }
        else {
            // Reopens the same preferences file that onCreateView read.
            SharedPreferences prefs = getContext().getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE);
            promptLeftCount.setText(String.valueOf(PromptCounter.getPromptsLeft(prefs)));
        }
    }
}
