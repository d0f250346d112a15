/*
 * Binds the main screen layout, whose root is a DrawerLayout, to an object with a typed, non-null
 * field for each named view. inflate builds the view tree and passes it to bind. bind looks up
 * each required child by id, wraps the included header view in its own HeaderBinding, and only
 * then calls the private constructor. The first id that cannot be found ends the lookup with a
 * NullPointerException naming it, so a partly filled binding is never returned.
 */
package com.zalvonia.amarrechargebd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.zalvonia.amarrechargebd.R;

/**
 * All fields are final and set once; instances come only from bind, since the constructor is
 * private.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Outermost view of the layout; drawerLayout refers to this same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final MaterialCardView cardBalance;

  @NonNull
  public final CoordinatorLayout cordinateLayout;

  /**
   * Same instance as the root, because bind casts rootView instead of searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fabCart;

  /**
   * Holds a nested binding, not a View. bind finds the included header's root view, passes it to
   * HeaderBinding.bind, and this field keeps the result.
   */
  @NonNull
  public final HeaderBinding headerLayout;

  @NonNull
  public final TextView iconBox;

  @NonNull
  public final TextView levelUser;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final ImageView navFavIcon;

  @NonNull
  public final LinearLayout navFavLayout;

  @NonNull
  public final TextView navFavText;

  @NonNull
  public final ImageView navHomeIcon;

  @NonNull
  public final LinearLayout navHomeLayout;

  @NonNull
  public final TextView navHomeText;

  @NonNull
  public final ImageView navOfferIcon;

  @NonNull
  public final LinearLayout navOfferLayout;

  @NonNull
  public final TextView navOfferText;

  @NonNull
  public final LinearLayout navProfile;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvTapForBalance;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the references without checking them; the values are non-null only because bind checks
   * them first.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BottomAppBar bottomAppBar, @NonNull LinearLayout bottomMenu,
      @NonNull MaterialCardView cardBalance, @NonNull CoordinatorLayout cordinateLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull FloatingActionButton fabCart,
      @NonNull HeaderBinding headerLayout, @NonNull TextView iconBox, @NonNull TextView levelUser,
      @NonNull MaterialToolbar materialToolbar, @NonNull ImageView navFavIcon,
      @NonNull LinearLayout navFavLayout, @NonNull TextView navFavText, @NonNull ImageView navHomeIcon,
      @NonNull LinearLayout navHomeLayout, @NonNull TextView navHomeText,
      @NonNull ImageView navOfferIcon, @NonNull LinearLayout navOfferLayout,
      @NonNull TextView navOfferText, @NonNull LinearLayout navProfile,
      @NonNull NavigationView navView, @NonNull RecyclerView recyclerViewMenu,
      @NonNull TextView tvBalanceAmount, @NonNull TextView tvTapForBalance,
      @NonNull TextView userName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomAppBar = bottomAppBar;
    this.bottomMenu = bottomMenu;
    this.cardBalance = cardBalance;
    this.cordinateLayout = cordinateLayout;
    this.drawerLayout = drawerLayout;
    this.fabCart = fabCart;
    this.headerLayout = headerLayout;
    this.iconBox = iconBox;
    this.levelUser = levelUser;
    this.materialToolbar = materialToolbar;
    this.navFavIcon = navFavIcon;
    this.navFavLayout = navFavLayout;
    this.navFavText = navFavText;
    this.navHomeIcon = navHomeIcon;
    this.navHomeLayout = navHomeLayout;
    this.navHomeText = navHomeText;
    this.navOfferIcon = navOfferIcon;
    this.navOfferLayout = navOfferLayout;
    this.navOfferText = navOfferText;
    this.navProfile = navProfile;
    this.navView = navView;
    this.recyclerViewMenu = recyclerViewMenu;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvTapForBalance = tvTapForBalance;
    this.userName = userName;
    this.viewPager = viewPager;
  }

  /**
   * Returns the DrawerLayout that bind received, which is the same object as drawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it goes to the inflater only so the inflater can build the root's
   * layout params. Attachment is done separately with addView, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end in bind, so they share its lookups and its failure on a missing
    // id.
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order from appBar to viewPager and stops at the first miss;
   * no view after it is searched. For example, with navView absent, the checks up to navProfile
   * pass, id holds R.id.navView when the block is left, and the exception names that id.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the children of rootView and returns null when none carries the
      // id; a found view is cast to the declared type.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomMenu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.cardBalance;
      MaterialCardView cardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.cordinateLayout;
      CoordinatorLayout cordinateLayout = ViewBindings.findChildViewById(rootView, id);
      if (cordinateLayout == null) {
        break missingId;
      }

      // The root is used directly as drawerLayout, so this entry has no null check; the cast
      // throws ClassCastException if the layout's root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fabCart;
      FloatingActionButton fabCart = ViewBindings.findChildViewById(rootView, id);
      if (fabCart == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // resolved by HeaderBinding.bind below.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs only after the header root was found, and before any of the remaining ids are
      // checked.
      HeaderBinding bindingHeaderLayout = HeaderBinding.bind(headerLayout);

      id = R.id.iconBox;
      TextView iconBox = ViewBindings.findChildViewById(rootView, id);
      if (iconBox == null) {
        break missingId;
      }

      id = R.id.levelUser;
      TextView levelUser = ViewBindings.findChildViewById(rootView, id);
      if (levelUser == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.navFavIcon;
      ImageView navFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (navFavIcon == null) {
        break missingId;
      }

      id = R.id.navFavLayout;
      LinearLayout navFavLayout = ViewBindings.findChildViewById(rootView, id);
      if (navFavLayout == null) {
        break missingId;
      }

      id = R.id.navFavText;
      TextView navFavText = ViewBindings.findChildViewById(rootView, id);
      if (navFavText == null) {
        break missingId;
      }

      id = R.id.navHomeIcon;
      ImageView navHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (navHomeIcon == null) {
        break missingId;
      }

      id = R.id.navHomeLayout;
      LinearLayout navHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (navHomeLayout == null) {
        break missingId;
      }

      id = R.id.navHomeText;
      TextView navHomeText = ViewBindings.findChildViewById(rootView, id);
      if (navHomeText == null) {
        break missingId;
      }

      id = R.id.navOfferIcon;
      ImageView navOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (navOfferIcon == null) {
        break missingId;
      }

      id = R.id.navOfferLayout;
      LinearLayout navOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (navOfferLayout == null) {
        break missingId;
      }

      id = R.id.navOfferText;
      TextView navOfferText = ViewBindings.findChildViewById(rootView, id);
      if (navOfferText == null) {
        break missingId;
      }

      id = R.id.navProfile;
      LinearLayout navProfile = ViewBindings.findChildViewById(rootView, id);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.recyclerViewMenu;
      RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      id = R.id.tvBalanceAmount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tvTapForBalance;
      TextView tvTapForBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTapForBalance == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only if no check broke out. The root is passed twice, cast again as the private
      // root and as drawerLayout, and the header is passed as its binding rather than as the raw
      // view.
      return new ActivityMainBinding((DrawerLayout) rootView, appBar, bottomAppBar, bottomMenu,
          cardBalance, cordinateLayout, drawerLayout, fabCart, bindingHeaderLayout, iconBox,
          levelUser, materialToolbar, navFavIcon, navFavLayout, navFavText, navHomeIcon,
          navHomeLayout, navHomeText, navOfferIcon, navOfferLayout, navOfferText, navProfile, navView,
          recyclerViewMenu, tvBalanceAmount, tvTapForBalance, userName, viewPager);
    }
    // id still holds the last value assigned before the failed lookup; getResourceName gives its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
