/*
 * Maps layout resource ids and view tag strings to the binding object built for each of 90
 * layouts. A static table first turns the platform resource id into a dense internal number from 1
 * to 90. getDataBinder reads that number, checks that the root view carries a tag, and hands off
 * to one of two factory methods, one for each block of fifty numbers. Each factory compares the
 * tag against one exact string per layout and either constructs the paired binding class or
 * throws. getLayoutId runs the other way, from a tag string back to the resource id, through a map
 * that is built the first time it is needed, and collectDependencies names one library mapper to
 * be used alongside this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

import app.ui.binding.NotificationSwipeBindingImpl;
import app.ui.binding.RateFormBindingImpl;
import app.ui.binding.VideoPlayerBindingImpl;
import app.ui.binding.OtpVerificationBindingImpl;
import app.ui.binding.DetailLayoutBindingImpl;
import app.ui.binding.DrawerMainBindingImpl;
import app.ui.binding.AdapterOfferBindingImpl;
import app.ui.binding.LocationCheckBinding;
import app.ui.binding.ProfileCardBinding;
import app.ui.binding.ItemDetailsBinding;
import app.ui.binding.PostParcelBinding;
import app.ui.binding.WebViewBinding;
import app.ui.binding.LogoTextBinding;
import app.ui.binding.ParcelItemBindingImpl;
import app.ui.binding.ChipItemBindingImpl;
import app.ui.binding.ReviewFilterBindingImpl;
import app.ui.binding.ProfileFormBindingImpl;
import app.ui.binding.PaymentOptionsBindingImpl;
import app.ui.binding.DeleteItemBindingImpl;
import app.ui.binding.AddressItemBinding;
import app.ui.binding.RatingCardBindingImpl;
import app.ui.binding.LocationLabelsBindingImpl;
import app.ui.binding.ErrorMessageBindingImpl;
import app.ui.binding.FragmentForgotPasswordBindingImpl;
import app.ui.binding.PickupLocationBindingImpl;
import app.ui.binding.TicketDetailBindingImpl;
import app.ui.binding.MainItemBindingImpl;
import app.ui.binding.ChatItemBindingImpl;
import app.ui.binding.ReviewItemBindingImpl;
import app.ui.binding.PaymentConfirmBindingImpl;
import app.ui.binding.BankDetailsBindingImpl;
import app.ui.binding.HomeBindingImpl;
import app.ui.binding.FragmentProfileBindingImpl;
import app.ui.binding.ChipListBindingImpl;
import app.ui.binding.TitleIconItemBinding;
import app.ui.binding.LanguageItemBinding;
import app.ui.binding.CompanyFormBinding;
import app.ui.binding.CurrentLocationBinding;
import app.ui.binding.HourlyRateBinding;
import app.ui.binding.RateUserBinding;
import app.ui.binding.TimerDialogBinding;
import app.ui.binding.FavouriteItemBinding;
import app.ui.binding.RadioChartBinding;
import app.ui.binding.DisputeDialogBinding;
import app.ui.binding.RequestFormBindingImpl;
import app.ui.binding.WelcomeBindingImpl;
import app.ui.binding.RecyclerScreenBindingImpl;
import app.ui.binding.ProviderProfileBindingImpl;
import app.ui.binding.ImageViewerBindingImpl;
import app.ui.binding.ServiceHomeItemBindingImpl;
import app.ui.binding.ImageSliderBindingImpl;
import app.ui.binding.AddAddressBindingImpl;
import app.ui.binding.MapPickerBindingImpl;
import app.ui.binding.FragmentContainerBindingImpl;
import app.ui.binding.SearchLayoutBindingImpl;
import app.ui.binding.HomeLayoutBindingImpl;
import app.ui.binding.ServiceListDetailBindingImpl;
import app.ui.binding.DialogConfirmationBindingImpl;
import app.ui.binding.ChangePhoneBindingImpl;
import app.ui.binding.LoginBindingImpl;
import app.ui.binding.DateSelectionBindingImpl;
import app.ui.binding.DrawerHomeBinding;
import app.ui.binding.AdapterHourBindingImpl;
import app.ui.binding.VideoThumbBinding;
import app.ui.binding.AmountSummaryBinding;
import app.ui.binding.ChatBinding;
import app.ui.binding.ContactPartiesBinding;
import app.ui.binding.CoverSliderBinding;
import app.ui.binding.NotificationPrefsBinding;
import app.ui.binding.JobDetailBindingImpl;
import app.ui.binding.AdapterViewOfferBindingImpl;
import app.ui.binding.PriceSummaryBindingImpl;
import app.ui.binding.NestedRecyclerBindingImpl;
import app.ui.binding.JobTabsBindingImpl;
import app.ui.binding.FilterDrawerBindingImpl;
import app.ui.binding.DialogMessageBindingImpl;
import app.ui.binding.KeywordItemBindingImpl;
import app.ui.binding.AdapterWorkerDetailListBindingImpl;
import app.ui.binding.NoOfPersonsBindingImpl;
import app.ui.binding.CreateJobContactBindingImpl;
import app.ui.binding.WorkOrderFormBindingImpl;
import app.ui.binding.CalendarBindingImpl;
import app.ui.binding.RegisterBindingImpl;
import app.ui.binding.WarningItemBindingImpl;
import app.ui.binding.NotificationItemBinding;
import app.ui.binding.AddressListBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.MenuExpandableBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.FragmentUserDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup reads only the static tables layoutIds and
 * LayoutTagLookup.tagLayoutIds, which are filled once by static initializers, so any number of
 * instances behave alike.
 */
public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Internal ids run without gaps from 1 to 90 and follow the alphabetical order of the layout
   * names, not of the binding classes. None may be 0, because getDataBinder treats a 0 read from
   * layoutIds as no such layout and returns null.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_ACTIVITYSPLASH = 2;
  private static final int LAYOUT_ADAPTERADDRESS = 3;
  private static final int LAYOUT_ADAPTERCHANGEADDRESS = 4;
  private static final int LAYOUT_ADAPTERCHAT = 5;
  private static final int LAYOUT_ADAPTERDRAWER = 6;
  private static final int LAYOUT_ADAPTERFAVOURITE = 7;
  private static final int LAYOUT_ADAPTERFULLIMAGE = 8;
  private static final int LAYOUT_ADAPTERHOMELAYOUT = 9;
  private static final int LAYOUT_ADAPTERHOUR = 10;
  private static final int LAYOUT_ADAPTERJOBALERT = 11;
  private static final int LAYOUT_ADAPTERMAINTENANCE = 12;
  private static final int LAYOUT_ADAPTERNOTIFICATION = 13;
  private static final int LAYOUT_ADAPTERNOTIFICATIONMAIN = 14;
  private static final int LAYOUT_ADAPTEROFFER = 15;
  private static final int LAYOUT_ADAPTERPARCELIMAGES = 16;
  private static final int LAYOUT_ADAPTERPROVIDER = 17;
  private static final int LAYOUT_ADAPTERREVIEWS = 18;
  private static final int LAYOUT_ADAPTERSELECTLANGUAGE = 19;
  private static final int LAYOUT_ADAPTERSERVICECHART = 20;
  private static final int LAYOUT_ADAPTERSERVICEHOME = 21;
  private static final int LAYOUT_ADAPTERSERVICELISTDETAIL = 22;
  private static final int LAYOUT_ADAPTERSLIDER = 23;
  private static final int LAYOUT_ADAPTERVIEWOFFER = 24;
  private static final int LAYOUT_ADAPTERWORKERDETAILLIST = 25;
  /**
   * Id 26 goes to address_dialog because that name sorts after all 25 adapter_ names; inserting a
   * new layout name earlier in the alphabet would shift every later id by one and could move a
   * layout across the 50 boundary.
   */
  private static final int LAYOUT_ADDRESSDIALOG = 26;
  private static final int LAYOUT_BIDDIALOG = 27;
  private static final int LAYOUT_CHECKLOCATIONREQUIREDDIALOG = 28;
  private static final int LAYOUT_CHIPITEM = 29;
  private static final int LAYOUT_DIALOGADDADDRESS = 30;
  private static final int LAYOUT_DIALOGCASHPAYMENTCONF = 31;
  private static final int LAYOUT_DIALOGCOMPANY = 32;
  private static final int LAYOUT_DIALOGDISPUTE = 33;
  private static final int LAYOUT_DIALOGFULLIMAGE = 34;
  private static final int LAYOUT_DIALOGGENERICCONFIRMATION = 35;
  private static final int LAYOUT_DIALOGPRICE = 36;
  private static final int LAYOUT_DIALOGPRICESP = 37;
  private static final int LAYOUT_DIALOGTEAM = 38;
  private static final int LAYOUT_DIALOGTEMPLATE = 39;
  private static final int LAYOUT_DIALOGVIDEOPLAYER = 40;
  private static final int LAYOUT_DRAWERHEADERLAYOUT = 41;
  private static final int LAYOUT_FILTERFRAGMENT = 42;
  private static final int LAYOUT_FRAGMENTABOUTANDFAQ = 43;
  private static final int LAYOUT_FRAGMENTADDBANK = 44;
  private static final int LAYOUT_FRAGMENTARRIVED = 45;
  private static final int LAYOUT_FRAGMENTBID = 46;
  private static final int LAYOUT_FRAGMENTCHANGEADDRESS = 47;
  private static final int LAYOUT_FRAGMENTCHANGECONTACT = 48;
  private static final int LAYOUT_FRAGMENTCHAT = 49;
  /**
   * 50 is the last id handled by createGroupOneBinding, since (50 - 1) / 50 = 0; if this constant
   * became 51, fragment_choose_company would be routed to the second factory, and its case would
   * have to move there with it.
   */
  private static final int LAYOUT_FRAGMENTCHOOSECOMPANY = 50;
  /**
   * 51 is the first id of the second block: (51 - 1) / 50 = 1 routes it to createGroupTwoBinding.
   */
  private static final int LAYOUT_FRAGMENTCHOOSEJOBTYPE = 51;
  private static final int LAYOUT_FRAGMENTCHOOSESERVICE = 52;
  private static final int LAYOUT_FRAGMENTCREATEOFFER = 53;
  private static final int LAYOUT_FRAGMENTDELIVERYDATA = 54;
  private static final int LAYOUT_FRAGMENTFILLFORM = 55;
  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 56;
  private static final int LAYOUT_FRAGMENTHOME = 57;
  private static final int LAYOUT_FRAGMENTHOURLYRATE = 58;
  private static final int LAYOUT_FRAGMENTLANGUAGE = 59;
  private static final int LAYOUT_FRAGMENTLOCATION = 60;
  private static final int LAYOUT_FRAGMENTLOGIN = 61;
  private static final int LAYOUT_FRAGMENTLOGINTYPE = 62;
  private static final int LAYOUT_FRAGMENTMYJOBS = 63;
  private static final int LAYOUT_FRAGMENTMYSCHEDULE = 64;
  private static final int LAYOUT_FRAGMENTNOTIFICATION = 65;
  private static final int LAYOUT_FRAGMENTOTPVERIFICATION = 66;
  private static final int LAYOUT_FRAGMENTPARCELDETAIL = 67;
  private static final int LAYOUT_FRAGMENTPAYMENT = 68;
  private static final int LAYOUT_FRAGMENTPICKUPDROPOFF = 69;
  private static final int LAYOUT_FRAGMENTPROFILE = 70;
  private static final int LAYOUT_FRAGMENTRATINGANDREVIEWS = 71;
  private static final int LAYOUT_FRAGMENTREUSERECYCLERVIEW = 72;
  private static final int LAYOUT_FRAGMENTSEARCH = 73;
  private static final int LAYOUT_FRAGMENTSELECTDATE = 74;
  private static final int LAYOUT_FRAGMENTSERVICEHOME = 75;
  private static final int LAYOUT_FRAGMENTSERVICEPROVIDERLIST = 76;
  private static final int LAYOUT_FRAGMENTSIGNUP = 77;
  private static final int LAYOUT_FRAGMENTUSERDETAIL = 78;
  private static final int LAYOUT_FRAGMENTVIEWJOBDETAIL = 79;
  private static final int LAYOUT_FRAGMENTWEB = 80;
  private static final int LAYOUT_ITEMSIMPLERIGHTMENU = 81;
  private static final int LAYOUT_JOBBOTTOMLAYOUT = 82;
  private static final int LAYOUT_LAYOUTALLCATEGORIES = 83;
  private static final int LAYOUT_LAYOUTRECORDAUDIO = 84;
  private static final int LAYOUT_OFFEREXPANDLAYOUT = 85;
  private static final int LAYOUT_SEARCHLAYOUT = 86;
  private static final int LAYOUT_SERVICEPROVIDERMAINACTIVITY = 87;
  private static final int LAYOUT_SIGNUPSUCCESSDIALOG = 88;
  private static final int LAYOUT_UPDATETEMPLATE = 89;
  /**
   * The highest id, 90, gives (90 - 1) / 50 = 1. An id of 101 or more would compute group 2, which
   * no switch arm in getDataBinder handles, so that call would return null.
   */
  private static final int LAYOUT_WARNINGITEMLAYOUT = 90;

  /**
   * Keyed by the platform resource id from R.layout and valued by the internal id.
   * SparseIntArray.get returns 0 for an absent key, which is why the constants start at 1. The
   * initial capacity of 90 matches the number of put calls in the static block, so the backing
   * arrays need not grow while it runs.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(90);

  static {
    // Each put pairs an R.layout value with its constant. The same resource ids appear again as
    // values in LayoutTagLookup, so adding a layout takes a constant, an entry here, an entry
    // there, and a case in the factory its number selects.
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.adapter_address, LAYOUT_ADAPTERADDRESS);
    layoutIds.put(R.layout.adapter_change_address, LAYOUT_ADAPTERCHANGEADDRESS);
    layoutIds.put(R.layout.adapter_chat, LAYOUT_ADAPTERCHAT);
    layoutIds.put(R.layout.adapter_drawer, LAYOUT_ADAPTERDRAWER);
    layoutIds.put(R.layout.adapter_favourite, LAYOUT_ADAPTERFAVOURITE);
    layoutIds.put(R.layout.adapter_full_image, LAYOUT_ADAPTERFULLIMAGE);
    layoutIds.put(R.layout.adapter_home_layout, LAYOUT_ADAPTERHOMELAYOUT);
    layoutIds.put(R.layout.adapter_hour, LAYOUT_ADAPTERHOUR);
    layoutIds.put(R.layout.adapter_job_alert, LAYOUT_ADAPTERJOBALERT);
    layoutIds.put(R.layout.adapter_maintenance, LAYOUT_ADAPTERMAINTENANCE);
    layoutIds.put(R.layout.adapter_notification, LAYOUT_ADAPTERNOTIFICATION);
    layoutIds.put(R.layout.adapter_notification_main, LAYOUT_ADAPTERNOTIFICATIONMAIN);
    layoutIds.put(R.layout.adapter_offer, LAYOUT_ADAPTEROFFER);
    layoutIds.put(R.layout.adapter_parcel_images, LAYOUT_ADAPTERPARCELIMAGES);
    layoutIds.put(R.layout.adapter_provider, LAYOUT_ADAPTERPROVIDER);
    layoutIds.put(R.layout.adapter_reviews, LAYOUT_ADAPTERREVIEWS);
    layoutIds.put(R.layout.adapter_select_language, LAYOUT_ADAPTERSELECTLANGUAGE);
    layoutIds.put(R.layout.adapter_service_chart, LAYOUT_ADAPTERSERVICECHART);
    layoutIds.put(R.layout.adapter_service_home, LAYOUT_ADAPTERSERVICEHOME);
    layoutIds.put(R.layout.adapter_service_list_detail, LAYOUT_ADAPTERSERVICELISTDETAIL);
    layoutIds.put(R.layout.adapter_slider, LAYOUT_ADAPTERSLIDER);
    layoutIds.put(R.layout.adapter_view_offer, LAYOUT_ADAPTERVIEWOFFER);
    layoutIds.put(R.layout.adapter_worker_detail_list, LAYOUT_ADAPTERWORKERDETAILLIST);
    layoutIds.put(R.layout.address_dialog, LAYOUT_ADDRESSDIALOG);
    layoutIds.put(R.layout.bid_dialog, LAYOUT_BIDDIALOG);
    layoutIds.put(R.layout.check_location_required_dialog, LAYOUT_CHECKLOCATIONREQUIREDDIALOG);
    layoutIds.put(R.layout.chip_item, LAYOUT_CHIPITEM);
    layoutIds.put(R.layout.dialog_add_address, LAYOUT_DIALOGADDADDRESS);
    layoutIds.put(R.layout.dialog_cash_payment_conf, LAYOUT_DIALOGCASHPAYMENTCONF);
    layoutIds.put(R.layout.dialog_company, LAYOUT_DIALOGCOMPANY);
    layoutIds.put(R.layout.dialog_dispute, LAYOUT_DIALOGDISPUTE);
    layoutIds.put(R.layout.dialog_full_image, LAYOUT_DIALOGFULLIMAGE);
    layoutIds.put(R.layout.dialog_generic_confirmation, LAYOUT_DIALOGGENERICCONFIRMATION);
    layoutIds.put(R.layout.dialog_price, LAYOUT_DIALOGPRICE);
    layoutIds.put(R.layout.dialog_price_sp, LAYOUT_DIALOGPRICESP);
    layoutIds.put(R.layout.dialog_team, LAYOUT_DIALOGTEAM);
    layoutIds.put(R.layout.dialog_template, LAYOUT_DIALOGTEMPLATE);
    layoutIds.put(R.layout.dialog_video_player, LAYOUT_DIALOGVIDEOPLAYER);
    layoutIds.put(R.layout.drawer_header_layout, LAYOUT_DRAWERHEADERLAYOUT);
    layoutIds.put(R.layout.filter_fragment, LAYOUT_FILTERFRAGMENT);
    layoutIds.put(R.layout.fragment_about_and_faq, LAYOUT_FRAGMENTABOUTANDFAQ);
    layoutIds.put(R.layout.fragment_add_bank, LAYOUT_FRAGMENTADDBANK);
    layoutIds.put(R.layout.fragment_arrived, LAYOUT_FRAGMENTARRIVED);
    layoutIds.put(R.layout.fragment_bid, LAYOUT_FRAGMENTBID);
    layoutIds.put(R.layout.fragment_change_address, LAYOUT_FRAGMENTCHANGEADDRESS);
    layoutIds.put(R.layout.fragment_change_contact, LAYOUT_FRAGMENTCHANGECONTACT);
    layoutIds.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    layoutIds.put(R.layout.fragment_choose_company, LAYOUT_FRAGMENTCHOOSECOMPANY);
    layoutIds.put(R.layout.fragment_choose_job_type, LAYOUT_FRAGMENTCHOOSEJOBTYPE);
    layoutIds.put(R.layout.fragment_choose_service, LAYOUT_FRAGMENTCHOOSESERVICE);
    layoutIds.put(R.layout.fragment_create_offer, LAYOUT_FRAGMENTCREATEOFFER);
    layoutIds.put(R.layout.fragment_delivery_data, LAYOUT_FRAGMENTDELIVERYDATA);
    layoutIds.put(R.layout.fragment_fill_form, LAYOUT_FRAGMENTFILLFORM);
    layoutIds.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_hourly_rate, LAYOUT_FRAGMENTHOURLYRATE);
    layoutIds.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    layoutIds.put(R.layout.fragment_location, LAYOUT_FRAGMENTLOCATION);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_login_type, LAYOUT_FRAGMENTLOGINTYPE);
    layoutIds.put(R.layout.fragment_my_jobs, LAYOUT_FRAGMENTMYJOBS);
    layoutIds.put(R.layout.fragment_my_schedule, LAYOUT_FRAGMENTMYSCHEDULE);
    layoutIds.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    layoutIds.put(R.layout.fragment_otp_verification, LAYOUT_FRAGMENTOTPVERIFICATION);
    layoutIds.put(R.layout.fragment_parcel_detail, LAYOUT_FRAGMENTPARCELDETAIL);
    layoutIds.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    layoutIds.put(R.layout.fragment_pickup_dropoff, LAYOUT_FRAGMENTPICKUPDROPOFF);
    layoutIds.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIds.put(R.layout.fragment_rating_and_reviews, LAYOUT_FRAGMENTRATINGANDREVIEWS);
    layoutIds.put(R.layout.fragment_reuse_recyclerview, LAYOUT_FRAGMENTREUSERECYCLERVIEW);
    layoutIds.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIds.put(R.layout.fragment_select_date, LAYOUT_FRAGMENTSELECTDATE);
    layoutIds.put(R.layout.fragment_service_home, LAYOUT_FRAGMENTSERVICEHOME);
    layoutIds.put(R.layout.fragment_service_provider_list, LAYOUT_FRAGMENTSERVICEPROVIDERLIST);
    layoutIds.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    layoutIds.put(R.layout.fragment_user_detail, LAYOUT_FRAGMENTUSERDETAIL);
    layoutIds.put(R.layout.fragment_view_job_detail, LAYOUT_FRAGMENTVIEWJOBDETAIL);
    layoutIds.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    layoutIds.put(R.layout.item_simple_right_menu, LAYOUT_ITEMSIMPLERIGHTMENU);
    layoutIds.put(R.layout.job_bottom_layout, LAYOUT_JOBBOTTOMLAYOUT);
    layoutIds.put(R.layout.layout_all_categories, LAYOUT_LAYOUTALLCATEGORIES);
    layoutIds.put(R.layout.layout_record_audio, LAYOUT_LAYOUTRECORDAUDIO);
    layoutIds.put(R.layout.offer_expand_layout, LAYOUT_OFFEREXPANDLAYOUT);
    layoutIds.put(R.layout.search_layout, LAYOUT_SEARCHLAYOUT);
    layoutIds.put(R.layout.service_provider_main_activity, LAYOUT_SERVICEPROVIDERMAINACTIVITY);
    layoutIds.put(R.layout.signup_success_dialog, LAYOUT_SIGNUPSUCCESSDIALOG);
    layoutIds.put(R.layout.update_template, LAYOUT_UPDATETEMPLATE);
    // Last of the 90 puts. SparseIntArray.put replaces the value of an existing key, so if two
    // R.layout values were equal, only the layout put later would stay reachable.
    layoutIds.put(R.layout.warning_item_layout, LAYOUT_WARNINGITEMLAYOUT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only the exact tag string
   * recorded for its layout and otherwise throws IllegalArgumentException naming the layout and
   * the received tag. An id outside 1 to 50 matches no case and falls through to return null, but
   * getDataBinder calls this method only for group 0, which covers just that range.
   */
  private final ViewDataBinding createGroupOneBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case ends in a return or a throw, so no case runs on into the next; the braces around
    // each case only scope its block.
    switch(internalId) {
      // The literal's equals is called rather than the tag's, so a tag of any type is compared
      // without a cast and a non-String tag simply fails. For example, a view tagged
      // "layout/activity_splash_0" that reaches this case throws, with a message ending "Received:
      // layout/activity_splash_0".
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new DrawerMainBindingImpl(component, view);
        }
        // Throwing, rather than returning null, makes a view whose tag does not fit the requested
        // layout fail at once with the layout name and the received tag, instead of handing the
        // caller a null binding.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // R.layout.activity_splash maps to 2 in layoutIds, and (2 - 1) / 50 = 0, so only this first
      // factory can reach this case.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new LogoTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERADDRESS: {
        if ("layout/adapter_address_0".equals(tag)) {
          return new AddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_address is invalid. Received: " + tag);
      }
      // The class built in each case need not echo the layout's name; the pairing written in the
      // case is the only link between a layout and its binding type, and callers receive it typed
      // only as ViewDataBinding.
      case  LAYOUT_ADAPTERCHANGEADDRESS: {
        if ("layout/adapter_change_address_0".equals(tag)) {
          return new MainItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_change_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHAT: {
        if ("layout/adapter_chat_0".equals(tag)) {
          return new ChatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDRAWER: {
        if ("layout/adapter_drawer_0".equals(tag)) {
          return new TitleIconItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFAVOURITE: {
        if ("layout/adapter_favourite_0".equals(tag)) {
          return new FavouriteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_favourite is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFULLIMAGE: {
        if ("layout/adapter_full_image_0".equals(tag)) {
          return new ImageViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_full_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOMELAYOUT: {
        if ("layout/adapter_home_layout_0".equals(tag)) {
          return new HomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_layout is invalid. Received: " + tag);
      }
      // Id 10: getDataBinder computes (10 - 1) / 50 = 0 and sends it here; the tag must be the
      // whole string, so extra text before or after it fails.
      case  LAYOUT_ADAPTERHOUR: {
        if ("layout/adapter_hour_0".equals(tag)) {
          return new AdapterHourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_hour is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERJOBALERT: {
        if ("layout/adapter_job_alert_0".equals(tag)) {
          return new JobDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_job_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMAINTENANCE: {
        if ("layout/adapter_maintenance_0".equals(tag)) {
          return new KeywordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_maintenance is invalid. Received: " + tag);
      }
      // adapter_notification and adapter_notification_main each have their own tag; because equals
      // compares the whole string, one name being a prefix of the other does not let either case
      // accept the other's tag.
      case  LAYOUT_ADAPTERNOTIFICATION: {
        if ("layout/adapter_notification_0".equals(tag)) {
          return new NotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_notification is invalid. Received: " + tag);
      }
      // Id 14, directly after adapter_notification in alphabetical order, which is why the two
      // neighbouring constants differ by one.
      case  LAYOUT_ADAPTERNOTIFICATIONMAIN: {
        if ("layout/adapter_notification_main_0".equals(tag)) {
          return new NotificationSwipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_notification_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROFFER: {
        if ("layout/adapter_offer_0".equals(tag)) {
          return new AdapterOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPARCELIMAGES: {
        if ("layout/adapter_parcel_images_0".equals(tag)) {
          return new ParcelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_parcel_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPROVIDER: {
        if ("layout/adapter_provider_0".equals(tag)) {
          return new RatingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_provider is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERREVIEWS: {
        if ("layout/adapter_reviews_0".equals(tag)) {
          return new ReviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_reviews is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELECTLANGUAGE: {
        if ("layout/adapter_select_language_0".equals(tag)) {
          return new LanguageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSERVICECHART: {
        if ("layout/adapter_service_chart_0".equals(tag)) {
          return new RadioChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_service_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSERVICEHOME: {
        if ("layout/adapter_service_home_0".equals(tag)) {
          return new ServiceHomeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_service_home is invalid. Received: " + tag);
      }
      // adapter_service_home (21) and adapter_service_list_detail (22) are separate layouts with
      // separate tags and separate binding classes, even though their names share the
      // adapter_service_ prefix.
      case  LAYOUT_ADAPTERSERVICELISTDETAIL: {
        if ("layout/adapter_service_list_detail_0".equals(tag)) {
          return new ServiceListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_service_list_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSLIDER: {
        if ("layout/adapter_slider_0".equals(tag)) {
          return new VideoThumbBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERVIEWOFFER: {
        if ("layout/adapter_view_offer_0".equals(tag)) {
          return new AdapterViewOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_view_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERWORKERDETAILLIST: {
        if ("layout/adapter_worker_detail_list_0".equals(tag)) {
          return new AdapterWorkerDetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_worker_detail_list is invalid. Received: " + tag);
      }
      // First case past the adapter_ names. The exception text carries the layout name, here
      // address_dialog, so a failure can be traced back to this case without a stack trace.
      case  LAYOUT_ADDRESSDIALOG: {
        if ("layout/address_dialog_0".equals(tag)) {
          return new AddressListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for address_dialog is invalid. Received: " + tag);
      }
      // bid_dialog here and fragment_bid at id 46 are different layouts with different tags and
      // different binding classes, and each rejects the other's tag.
      case  LAYOUT_BIDDIALOG: {
        if ("layout/bid_dialog_0".equals(tag)) {
          return new RateFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bid_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKLOCATIONREQUIREDDIALOG: {
        if ("layout/check_location_required_dialog_0".equals(tag)) {
          return new LocationCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for check_location_required_dialog is invalid. Received: " + tag);
      }
      // Id 29; the reverse map in LayoutTagLookup holds the same tag string as a key, pointing
      // back to R.layout.chip_item.
      case  LAYOUT_CHIPITEM: {
        if ("layout/chip_item_0".equals(tag)) {
          return new ChipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chip_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDADDRESS: {
        if ("layout/dialog_add_address_0".equals(tag)) {
          return new LocationLabelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCASHPAYMENTCONF: {
        if ("layout/dialog_cash_payment_conf_0".equals(tag)) {
          return new PaymentConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cash_payment_conf is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMPANY: {
        if ("layout/dialog_company_0".equals(tag)) {
          return new CompanyFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_company is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISPUTE: {
        if ("layout/dialog_dispute_0".equals(tag)) {
          return new DisputeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dispute is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFULLIMAGE: {
        if ("layout/dialog_full_image_0".equals(tag)) {
          return new ImageSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_full_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENERICCONFIRMATION: {
        if ("layout/dialog_generic_confirmation_0".equals(tag)) {
          return new DialogConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_generic_confirmation is invalid. Received: " + tag);
      }
      // dialog_price (36) and dialog_price_sp (37) share a prefix, but a view tagged
      // "layout/dialog_price_sp_0" fails this case, because equals compares the whole string, not
      // a prefix.
      case  LAYOUT_DIALOGPRICE: {
        if ("layout/dialog_price_0".equals(tag)) {
          return new AmountSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_price is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRICESP: {
        if ("layout/dialog_price_sp_0".equals(tag)) {
          return new PriceSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_price_sp is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTEAM: {
        if ("layout/dialog_team_0".equals(tag)) {
          return new NoOfPersonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_team is invalid. Received: " + tag);
      }
      // Id 39. A view that reaches here with a null tag never arrives, since getDataBinder throws
      // RuntimeException for a missing tag before calling this method.
      case  LAYOUT_DIALOGTEMPLATE: {
        if ("layout/dialog_template_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_template is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOPLAYER: {
        if ("layout/dialog_video_player_0".equals(tag)) {
          return new VideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERHEADERLAYOUT: {
        if ("layout/drawer_header_layout_0".equals(tag)) {
          return new ProfileCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERFRAGMENT: {
        if ("layout/filter_fragment_0".equals(tag)) {
          return new ReviewFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_fragment is invalid. Received: " + tag);
      }
      // One of several cases where the binding class name differs from the layout name; callers
      // that cast the result must cast to the class built in this case, not to one inferred from
      // the layout name.
      case  LAYOUT_FRAGMENTABOUTANDFAQ: {
        if ("layout/fragment_about_and_faq_0".equals(tag)) {
          return new ErrorMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_and_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBANK: {
        if ("layout/fragment_add_bank_0".equals(tag)) {
          return new BankDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARRIVED: {
        if ("layout/fragment_arrived_0".equals(tag)) {
          return new CurrentLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_arrived is invalid. Received: " + tag);
      }
      // fragment_bid, id 46; (46 - 1) / 50 = 0, so it still belongs to the first factory even
      // though it follows the dialog_ entries.
      case  LAYOUT_FRAGMENTBID: {
        if ("layout/fragment_bid_0".equals(tag)) {
          return new RequestFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEADDRESS: {
        if ("layout/fragment_change_address_0".equals(tag)) {
          return new AddAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGECONTACT: {
        if ("layout/fragment_change_contact_0".equals(tag)) {
          return new ChangePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new ChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      // Id 50, the last case of this switch. A new id added at 50 or below must get its case here,
      // not in createGroupTwoBinding, or getDataBinder returns null for it.
      case  LAYOUT_FRAGMENTCHOOSECOMPANY: {
        if ("layout/fragment_choose_company_0".equals(tag)) {
          return new NestedRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_company is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, that is, for an id outside 1 to 50; every
    // listed case returns or throws before this line.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 90, which getDataBinder routes here when (internalId
   * - 1) / 50 equals 1. It follows the same rule as the first factory: an exact tag match
   * constructs the binding, any other tag throws IllegalArgumentException, and an id with no case
   * returns null.
   */
  private final ViewDataBinding createGroupTwoBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the smallest value routed here: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTCHOOSEJOBTYPE: {
        if ("layout/fragment_choose_job_type_0".equals(tag)) {
          return new CreateJobContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_job_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSESERVICE: {
        if ("layout/fragment_choose_service_0".equals(tag)) {
          return new MenuExpandableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEOFFER: {
        if ("layout/fragment_create_offer_0".equals(tag)) {
          return new WorkOrderFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELIVERYDATA: {
        if ("layout/fragment_delivery_data_0".equals(tag)) {
          return new ItemDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILLFORM: {
        if ("layout/fragment_fill_form_0".equals(tag)) {
          return new ProfileFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fill_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      // fragment_home (57) and adapter_home_layout (9) are different layouts handled in different
      // factories; a view tagged for one cannot build the other's binding.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOURLYRATE: {
        if ("layout/fragment_hourly_rate_0".equals(tag)) {
          return new HourlyRateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hourly_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGE: {
        if ("layout/fragment_language_0".equals(tag)) {
          return new WelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATION: {
        if ("layout/fragment_location_0".equals(tag)) {
          return new MapPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
      }
      // fragment_login (61) and fragment_login_type (62) differ only by a suffix; the whole-string
      // comparison keeps their tags apart.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINTYPE: {
        if ("layout/fragment_login_type_0".equals(tag)) {
          return new ContactPartiesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYJOBS: {
        if ("layout/fragment_my_jobs_0".equals(tag)) {
          return new JobTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_jobs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSCHEDULE: {
        if ("layout/fragment_my_schedule_0".equals(tag)) {
          return new CalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_schedule is invalid. Received: " + tag);
      }
      // Id 65; the method returns the binding typed as ViewDataBinding, so code that needs the
      // concrete type casts to the class built here.
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTPVERIFICATION: {
        if ("layout/fragment_otp_verification_0".equals(tag)) {
          return new OtpVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARCELDETAIL: {
        if ("layout/fragment_parcel_detail_0".equals(tag)) {
          return new PostParcelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parcel_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENT: {
        if ("layout/fragment_payment_0".equals(tag)) {
          return new PaymentOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICKUPDROPOFF: {
        if ("layout/fragment_pickup_dropoff_0".equals(tag)) {
          return new PickupLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pickup_dropoff is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRATINGANDREVIEWS: {
        if ("layout/fragment_rating_and_reviews_0".equals(tag)) {
          return new RateUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rating_and_reviews is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREUSERECYCLERVIEW: {
        if ("layout/fragment_reuse_recyclerview_0".equals(tag)) {
          return new RecyclerScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reuse_recyclerview is invalid. Received: " + tag);
      }
      // fragment_search (73) and search_layout (86) are separate layouts in this same factory,
      // each checked against its own tag.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTDATE: {
        if ("layout/fragment_select_date_0".equals(tag)) {
          return new DateSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_date is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEHOME: {
        if ("layout/fragment_service_home_0".equals(tag)) {
          return new CoverSliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEPROVIDERLIST: {
        if ("layout/fragment_service_provider_list_0".equals(tag)) {
          return new FilterDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_provider_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new RegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERDETAIL: {
        if ("layout/fragment_user_detail_0".equals(tag)) {
          return new FragmentUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWJOBDETAIL: {
        if ("layout/fragment_view_job_detail_0".equals(tag)) {
          return new DetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_job_detail is invalid. Received: " + tag);
      }
      // Id 80; as with every case, a tag that is a String with different text and a tag that is
      // not a String at all both end in the same IllegalArgumentException.
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLERIGHTMENU: {
        if ("layout/item_simple_right_menu_0".equals(tag)) {
          return new DeleteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_right_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_JOBBOTTOMLAYOUT: {
        if ("layout/job_bottom_layout_0".equals(tag)) {
          return new TicketDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for job_bottom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALLCATEGORIES: {
        if ("layout/layout_all_categories_0".equals(tag)) {
          return new ChipListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_all_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECORDAUDIO: {
        if ("layout/layout_record_audio_0".equals(tag)) {
          return new TimerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFEREXPANDLAYOUT: {
        if ("layout/offer_expand_layout_0".equals(tag)) {
          return new ProviderProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_expand_layout is invalid. Received: " + tag);
      }
      // search_layout is id 86; (86 - 1) / 50 = 1 keeps it in this second factory.
      case  LAYOUT_SEARCHLAYOUT: {
        if ("layout/search_layout_0".equals(tag)) {
          return new SearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEPROVIDERMAINACTIVITY: {
        if ("layout/service_provider_main_activity_0".equals(tag)) {
          return new DrawerHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for service_provider_main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPSUCCESSDIALOG: {
        if ("layout/signup_success_dialog_0".equals(tag)) {
          return new NotificationPrefsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_success_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATETEMPLATE: {
        if ("layout/update_template_0".equals(tag)) {
          return new DialogMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_template is invalid. Received: " + tag);
      }
      // Id 90, the last case. A new layout numbered 91 to 100 would also land in this switch, by
      // the same arithmetic, and would need its own case here.
      case  LAYOUT_WARNINGITEMLAYOUT: {
        if ("layout/warning_item_layout_0".equals(tag)) {
          return new WarningItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for warning_item_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch, such as one below 51 or above 90.
    return null;
  }

  /**
   * Lists one other mapper, from the data binding library's baseAdapters package, as a dependency
   * of this one. A new list and a new mapper instance are created on each call; nothing here keeps
   * them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding for a single inflated root view. Trace: for R.layout.fragment_login,
   * layoutIds gives 61, (61 - 1) / 50 = 1, the tag is read from the view, and
   * createGroupTwoBinding builds LoginBindingImpl if the tag equals "layout/fragment_login_0". A
   * resource id not in layoutIds reads as 0, and the method returns null without touching the
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 here means the resource id was never put into layoutIds, because SparseIntArray.get
    // returns 0 for a missing key.
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      // ids 1..50 go to the first factory method, 51..100 to the second
      int groupId = (internalId - 1) / 50;
      // The tag is read only after the id is known. A view with no tag throws RuntimeException
      // here, while a non-null tag with the wrong value throws IllegalArgumentException from the
      // factory.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For ids 1 to 90 only groups 0 and 1 occur; any other group leaves the switch and reaches
      // the null return below.
      switch(groupId) {
        case 0: {
          return createGroupOneBinding(component, view, internalId, tag);
        }
        case 1: {
          return createGroupTwoBinding(component, view, internalId, tag);
        }
      }
    }
    // Reached for a resource id unknown to layoutIds, or for a group with no switch arm.
    return null;
  }

  /**
   * Variant that takes several root views for one layout. It reads the tag only from the first
   * view and throws RuntimeException when that tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is checked; the other array entries are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * No layout here declares a variable, so the only BR id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any localId other than 0, positive or negative, yields null, because no other name is
    // recorded here.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Reverse lookup: turns a tag string such as "layout/chip_item_0" into R.layout.chip_item, the
   * same resource id that layoutIds maps to 29. A null tag and an unknown tag both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so get(null) would just miss and give 0 anyway; returning early
    // skips the lookup and does not start the loading of LayoutTagLookup.
    if (tag == null) {
      return 0;
    }
    // The first use of LayoutTagLookup runs its static initializer, so the 90-entry map is built
    // on the first getLayoutId call with a non-null tag, not when this mapper class loads.
    Integer tmpVal = LayoutTagLookup.tagLayoutIds.get(tag);
    // tmpVal is unboxed only after the null test; unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class whose map is filled only when getLayoutId first needs it. The JVM runs a class's
   * static initializer once, on its first active use, and other threads touching the class wait
   * until that has finished.
   */
  private static class LayoutTagLookup {
    /**
     * Capacity 90 gives a table of 128 buckets with the default load factor of 0.75, so resizing
     * starts only above 96 entries, and the 90 puts below never trigger it.
     */
    static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(90);

    static {
      // Keys must match, character for character, the literals tested in the factory methods; a
      // key changed here but not there would let getLayoutId resolve a tag that getDataBinder then
      // rejects with IllegalArgumentException.
      tagLayoutIds.put("layout/activity_main_0", R.layout.activity_main);
      tagLayoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
      tagLayoutIds.put("layout/adapter_address_0", R.layout.adapter_address);
      tagLayoutIds.put("layout/adapter_change_address_0", R.layout.adapter_change_address);
      tagLayoutIds.put("layout/adapter_chat_0", R.layout.adapter_chat);
      tagLayoutIds.put("layout/adapter_drawer_0", R.layout.adapter_drawer);
      tagLayoutIds.put("layout/adapter_favourite_0", R.layout.adapter_favourite);
      tagLayoutIds.put("layout/adapter_full_image_0", R.layout.adapter_full_image);
      tagLayoutIds.put("layout/adapter_home_layout_0", R.layout.adapter_home_layout);
      tagLayoutIds.put("layout/adapter_hour_0", R.layout.adapter_hour);
      tagLayoutIds.put("layout/adapter_job_alert_0", R.layout.adapter_job_alert);
      tagLayoutIds.put("layout/adapter_maintenance_0", R.layout.adapter_maintenance);
      tagLayoutIds.put("layout/adapter_notification_0", R.layout.adapter_notification);
      tagLayoutIds.put("layout/adapter_notification_main_0", R.layout.adapter_notification_main);
      tagLayoutIds.put("layout/adapter_offer_0", R.layout.adapter_offer);
      tagLayoutIds.put("layout/adapter_parcel_images_0", R.layout.adapter_parcel_images);
      tagLayoutIds.put("layout/adapter_provider_0", R.layout.adapter_provider);
      tagLayoutIds.put("layout/adapter_reviews_0", R.layout.adapter_reviews);
      tagLayoutIds.put("layout/adapter_select_language_0", R.layout.adapter_select_language);
      tagLayoutIds.put("layout/adapter_service_chart_0", R.layout.adapter_service_chart);
      tagLayoutIds.put("layout/adapter_service_home_0", R.layout.adapter_service_home);
      tagLayoutIds.put("layout/adapter_service_list_detail_0", R.layout.adapter_service_list_detail);
      tagLayoutIds.put("layout/adapter_slider_0", R.layout.adapter_slider);
      tagLayoutIds.put("layout/adapter_view_offer_0", R.layout.adapter_view_offer);
      tagLayoutIds.put("layout/adapter_worker_detail_list_0", R.layout.adapter_worker_detail_list);
      tagLayoutIds.put("layout/address_dialog_0", R.layout.address_dialog);
      tagLayoutIds.put("layout/bid_dialog_0", R.layout.bid_dialog);
      tagLayoutIds.put("layout/check_location_required_dialog_0", R.layout.check_location_required_dialog);
      tagLayoutIds.put("layout/chip_item_0", R.layout.chip_item);
      tagLayoutIds.put("layout/dialog_add_address_0", R.layout.dialog_add_address);
      tagLayoutIds.put("layout/dialog_cash_payment_conf_0", R.layout.dialog_cash_payment_conf);
      tagLayoutIds.put("layout/dialog_company_0", R.layout.dialog_company);
      tagLayoutIds.put("layout/dialog_dispute_0", R.layout.dialog_dispute);
      tagLayoutIds.put("layout/dialog_full_image_0", R.layout.dialog_full_image);
      tagLayoutIds.put("layout/dialog_generic_confirmation_0", R.layout.dialog_generic_confirmation);
      tagLayoutIds.put("layout/dialog_price_0", R.layout.dialog_price);
      tagLayoutIds.put("layout/dialog_price_sp_0", R.layout.dialog_price_sp);
      tagLayoutIds.put("layout/dialog_team_0", R.layout.dialog_team);
      tagLayoutIds.put("layout/dialog_template_0", R.layout.dialog_template);
      tagLayoutIds.put("layout/dialog_video_player_0", R.layout.dialog_video_player);
      tagLayoutIds.put("layout/drawer_header_layout_0", R.layout.drawer_header_layout);
      tagLayoutIds.put("layout/filter_fragment_0", R.layout.filter_fragment);
      tagLayoutIds.put("layout/fragment_about_and_faq_0", R.layout.fragment_about_and_faq);
      tagLayoutIds.put("layout/fragment_add_bank_0", R.layout.fragment_add_bank);
      tagLayoutIds.put("layout/fragment_arrived_0", R.layout.fragment_arrived);
      tagLayoutIds.put("layout/fragment_bid_0", R.layout.fragment_bid);
      tagLayoutIds.put("layout/fragment_change_address_0", R.layout.fragment_change_address);
      tagLayoutIds.put("layout/fragment_change_contact_0", R.layout.fragment_change_contact);
      tagLayoutIds.put("layout/fragment_chat_0", R.layout.fragment_chat);
      tagLayoutIds.put("layout/fragment_choose_company_0", R.layout.fragment_choose_company);
      tagLayoutIds.put("layout/fragment_choose_job_type_0", R.layout.fragment_choose_job_type);
      tagLayoutIds.put("layout/fragment_choose_service_0", R.layout.fragment_choose_service);
      tagLayoutIds.put("layout/fragment_create_offer_0", R.layout.fragment_create_offer);
      tagLayoutIds.put("layout/fragment_delivery_data_0", R.layout.fragment_delivery_data);
      tagLayoutIds.put("layout/fragment_fill_form_0", R.layout.fragment_fill_form);
      tagLayoutIds.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      tagLayoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
      tagLayoutIds.put("layout/fragment_hourly_rate_0", R.layout.fragment_hourly_rate);
      tagLayoutIds.put("layout/fragment_language_0", R.layout.fragment_language);
      tagLayoutIds.put("layout/fragment_location_0", R.layout.fragment_location);
      tagLayoutIds.put("layout/fragment_login_0", R.layout.fragment_login);
      tagLayoutIds.put("layout/fragment_login_type_0", R.layout.fragment_login_type);
      tagLayoutIds.put("layout/fragment_my_jobs_0", R.layout.fragment_my_jobs);
      tagLayoutIds.put("layout/fragment_my_schedule_0", R.layout.fragment_my_schedule);
      tagLayoutIds.put("layout/fragment_notification_0", R.layout.fragment_notification);
      tagLayoutIds.put("layout/fragment_otp_verification_0", R.layout.fragment_otp_verification);
      tagLayoutIds.put("layout/fragment_parcel_detail_0", R.layout.fragment_parcel_detail);
      tagLayoutIds.put("layout/fragment_payment_0", R.layout.fragment_payment);
      tagLayoutIds.put("layout/fragment_pickup_dropoff_0", R.layout.fragment_pickup_dropoff);
      tagLayoutIds.put("layout/fragment_profile_0", R.layout.fragment_profile);
      tagLayoutIds.put("layout/fragment_rating_and_reviews_0", R.layout.fragment_rating_and_reviews);
      tagLayoutIds.put("layout/fragment_reuse_recyclerview_0", R.layout.fragment_reuse_recyclerview);
      tagLayoutIds.put("layout/fragment_search_0", R.layout.fragment_search);
      tagLayoutIds.put("layout/fragment_select_date_0", R.layout.fragment_select_date);
      tagLayoutIds.put("layout/fragment_service_home_0", R.layout.fragment_service_home);
      tagLayoutIds.put("layout/fragment_service_provider_list_0", R.layout.fragment_service_provider_list);
      tagLayoutIds.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      tagLayoutIds.put("layout/fragment_user_detail_0", R.layout.fragment_user_detail);
      tagLayoutIds.put("layout/fragment_view_job_detail_0", R.layout.fragment_view_job_detail);
      tagLayoutIds.put("layout/fragment_web_0", R.layout.fragment_web);
      tagLayoutIds.put("layout/item_simple_right_menu_0", R.layout.item_simple_right_menu);
      tagLayoutIds.put("layout/job_bottom_layout_0", R.layout.job_bottom_layout);
      tagLayoutIds.put("layout/layout_all_categories_0", R.layout.layout_all_categories);
      tagLayoutIds.put("layout/layout_record_audio_0", R.layout.layout_record_audio);
      tagLayoutIds.put("layout/offer_expand_layout_0", R.layout.offer_expand_layout);
      tagLayoutIds.put("layout/search_layout_0", R.layout.search_layout);
      tagLayoutIds.put("layout/service_provider_main_activity_0", R.layout.service_provider_main_activity);
      tagLayoutIds.put("layout/signup_success_dialog_0", R.layout.signup_success_dialog);
      tagLayoutIds.put("layout/update_template_0", R.layout.update_template);
      // Last of 90 entries, the same count as the puts into layoutIds, so every tag tested in a
      // factory method has exactly one resource id here.
      tagLayoutIds.put("layout/warning_item_layout_0", R.layout.warning_item_layout);
    }
  }
}
