/*
 * Turns layout resource ids into binding objects for this app's 60 data-bound layouts:
 * getDataBinder maps a resource id to a local index from 1 to 60, checks the root view's tag, and
 * builds the matching binding class. getLayoutId does the reverse lookup from a tag string to a
 * resource id. convertBrIdToString names the seven binding variable ids. collectDependencies hands
 * back the mappers of seven libraries so their layouts can be resolved too. All lookup tables are
 * filled in static initializers and only read afterwards, so no instance state exists and any call
 * order works.
 */
package com.zallavia.seaonlie;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallavia.seaonlie.databinding.ActivityActivationRecordBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityAmendPhoneBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityAreaCodeSelectionBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityChangePasswordBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityChartDownloadBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityChartSubmissionHorizontalBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityChoiceNationalityBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityCodeBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityCollectionBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityCollisionPreventationBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityDisplayTrackBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityEditInformationBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityFeedbackBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityForgetPasswordBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityHistoricalRouteBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityInformationCollectionBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityLawInguirParticularsBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityLawInquiryBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityLogInBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityLoginSelectionBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityMainBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityMainHorizontalBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityMemberCenterBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityNavigationHorizontalBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityPayWebViewBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityPersonalDetailsBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityPortHorizontalBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityProblemFeedbackBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityProblemFeedbackResuitBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityRegisterBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityReportedBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityReportedMapBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityReportedNovBindingImpl;
import com.zallavia.seaonlie.databinding.ActivitySearchBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityShipAddBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityShipListBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityTideBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityTideHorizontalBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityTrajectoryQueryBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityUniversalBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityUploadNauticalBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityWeatherBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityWeatherHorizontalBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityWebViewBindingImpl;
import com.zallavia.seaonlie.databinding.ActivityWebViewHorizontalBindingImpl;
import com.zallavia.seaonlie.databinding.CoverageLayoutBindingImpl;
import com.zallavia.seaonlie.databinding.FragmentCollectionPointInformationBindingImpl;
import com.zallavia.seaonlie.databinding.FragmentLaneBindingImpl;
import com.zallavia.seaonlie.databinding.FragmentLatLonSearchBindingImpl;
import com.zallavia.seaonlie.databinding.FragmentMainBindingImpl;
import com.zallavia.seaonlie.databinding.FragmentMineBindingImpl;
import com.zallavia.seaonlie.databinding.FragmentNavigationBindingImpl;
import com.zallavia.seaonlie.databinding.FragmentPointBindingImpl;
import com.zallavia.seaonlie.databinding.FragmentPortInquiryBindingImpl;
import com.zallavia.seaonlie.databinding.FragmentRangingBindingImpl;
import com.zallavia.seaonlie.databinding.FragmentSearchShipBindingImpl;
import com.zallavia.seaonlie.databinding.FragmentShipBindingImpl;
import com.zallavia.seaonlie.databinding.FragmentShipPlaceSearchBindingImpl;
import com.zallavia.seaonlie.databinding.FragmentShipRouteBindingImpl;
import com.zallavia.seaonlie.databinding.ShipInformationLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper contract, whose methods the data binding runtime calls
 * when a layout is inflated or bound. Every method here works from static tables, so separate
 * instances behave identically and collectDependencies may create new ones freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 60, one per layout, and double as the switch labels in
   * getDataBinder. Zero is never used because SparseIntArray.get returns 0 for a missing key, and
   * the `> 0` checks treat 0 as "not one of ours". Any new layout needs a fresh positive index, a
   * lookup entry, a switch case and a tag entry.
   */
  private static final int LAYOUT_ACTIVITYACTIVATIONRECORD = 1;

  private static final int LAYOUT_ACTIVITYAMENDPHONE = 2;

  private static final int LAYOUT_ACTIVITYAREACODESELECTION = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYCHARTDOWNLOAD = 5;

  private static final int LAYOUT_ACTIVITYCHARTSUBMISSIONHORIZONTAL = 6;

  private static final int LAYOUT_ACTIVITYCHOICENATIONALITY = 7;

  private static final int LAYOUT_ACTIVITYCODE = 8;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 9;

  private static final int LAYOUT_ACTIVITYCOLLISIONPREVENTATION = 10;

  private static final int LAYOUT_ACTIVITYDISPLAYTRACK = 11;

  private static final int LAYOUT_ACTIVITYEDITINFORMATION = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYHISTORICALROUTE = 15;

  private static final int LAYOUT_ACTIVITYINFORMATIONCOLLECTION = 16;

  private static final int LAYOUT_ACTIVITYLAWINGUIRPARTICULARS = 17;

  private static final int LAYOUT_ACTIVITYLAWINQUIRY = 18;

  /**
   * Named LOGIN, but it is registered for the resource activity_log_in. Its tag
   * "layout/activity_log_in_0" is a different string from "layout/activity_login_selection_0",
   * which belongs to index 20.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYLOGINSELECTION = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMAINHORIZONTAL = 22;

  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 23;

  private static final int LAYOUT_ACTIVITYNAVIGATIONHORIZONTAL = 24;

  private static final int LAYOUT_ACTIVITYPAYWEBVIEW = 25;

  private static final int LAYOUT_ACTIVITYPERSONALDETAILS = 26;

  private static final int LAYOUT_ACTIVITYPORTHORIZONTAL = 27;

  private static final int LAYOUT_ACTIVITYPROBLEMFEEDBACK = 28;

  private static final int LAYOUT_ACTIVITYPROBLEMFEEDBACKRESUIT = 29;

  private static final int LAYOUT_ACTIVITYREGISTER = 30;

  private static final int LAYOUT_ACTIVITYREPORTED = 31;

  private static final int LAYOUT_ACTIVITYREPORTEDMAP = 32;

  private static final int LAYOUT_ACTIVITYREPORTEDNOV = 33;

  private static final int LAYOUT_ACTIVITYSEARCH = 34;

  private static final int LAYOUT_ACTIVITYSHIPADD = 35;

  private static final int LAYOUT_ACTIVITYSHIPLIST = 36;

  private static final int LAYOUT_ACTIVITYTIDE = 37;

  private static final int LAYOUT_ACTIVITYTIDEHORIZONTAL = 38;

  private static final int LAYOUT_ACTIVITYTRAJECTORYQUERY = 39;

  private static final int LAYOUT_ACTIVITYUNIVERSAL = 40;

  private static final int LAYOUT_ACTIVITYUPLOADNAUTICAL = 41;

  private static final int LAYOUT_ACTIVITYWEATHER = 42;

  private static final int LAYOUT_ACTIVITYWEATHERHORIZONTAL = 43;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 44;

  private static final int LAYOUT_ACTIVITYWEBVIEWHORIZONTAL = 45;

  /**
   * The first index that is not an activity layout. Indexes 46 through 60 cover coverage_layout,
   * the fragment_* layouts and ship_information_layout, and they go through the same tag check as
   * the activity layouts.
   */
  private static final int LAYOUT_COVERAGELAYOUT = 46;

  private static final int LAYOUT_FRAGMENTCOLLECTIONPOINTINFORMATION = 47;

  private static final int LAYOUT_FRAGMENTLANE = 48;

  private static final int LAYOUT_FRAGMENTLATLONSEARCH = 49;

  private static final int LAYOUT_FRAGMENTMAIN = 50;

  private static final int LAYOUT_FRAGMENTMINE = 51;

  private static final int LAYOUT_FRAGMENTNAVIGATION = 52;

  private static final int LAYOUT_FRAGMENTPOINT = 53;

  private static final int LAYOUT_FRAGMENTPORTINQUIRY = 54;

  private static final int LAYOUT_FRAGMENTRANGING = 55;

  private static final int LAYOUT_FRAGMENTSEARCHSHIP = 56;

  private static final int LAYOUT_FRAGMENTSHIP = 57;

  private static final int LAYOUT_FRAGMENTSHIPPLACESEARCH = 58;

  private static final int LAYOUT_FRAGMENTSHIPROUTE = 59;

  private static final int LAYOUT_SHIPINFORMATIONLAYOUT = 60;

  /**
   * Maps R.layout resource ids, which are large and spread out, to the dense indexes 1 to 60 used
   * by the switch. A SparseIntArray avoids boxing on every lookup, and 60 is the initial capacity,
   * equal to the number of put calls below. A missing key yields 0, and the callers reject that
   * value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Each put pairs a resource id with its local index. A resource id left out here makes
    // getDataBinder return null for that layout even though a switch case exists for it. If two
    // puts used the same resource id, the later one would silently replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation_record, LAYOUT_ACTIVITYACTIVATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_amend_phone, LAYOUT_ACTIVITYAMENDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_code_selection, LAYOUT_ACTIVITYAREACODESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chart_download, LAYOUT_ACTIVITYCHARTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chart_submission_horizontal, LAYOUT_ACTIVITYCHARTSUBMISSIONHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choice_nationality, LAYOUT_ACTIVITYCHOICENATIONALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code, LAYOUT_ACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collision_preventation, LAYOUT_ACTIVITYCOLLISIONPREVENTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_track, LAYOUT_ACTIVITYDISPLAYTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_information, LAYOUT_ACTIVITYEDITINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_historical_route, LAYOUT_ACTIVITYHISTORICALROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_collection, LAYOUT_ACTIVITYINFORMATIONCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_inguir_particulars, LAYOUT_ACTIVITYLAWINGUIRPARTICULARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_inquiry, LAYOUT_ACTIVITYLAWINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_in, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_selection, LAYOUT_ACTIVITYLOGINSELECTION);
    // activity_main and activity_main_horizontal are separate resources with separate indexes, 21
    // and 22, so each resolves to its own binding class. The same holds for the other *_horizontal
    // entries here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_horizontal, LAYOUT_ACTIVITYMAINHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation_horizontal, LAYOUT_ACTIVITYNAVIGATIONHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_web_view, LAYOUT_ACTIVITYPAYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_details, LAYOUT_ACTIVITYPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_port_horizontal, LAYOUT_ACTIVITYPORTHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_feedback, LAYOUT_ACTIVITYPROBLEMFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_feedback_resuit, LAYOUT_ACTIVITYPROBLEMFEEDBACKRESUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reported, LAYOUT_ACTIVITYREPORTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reported_map, LAYOUT_ACTIVITYREPORTEDMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reported_nov, LAYOUT_ACTIVITYREPORTEDNOV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ship_add, LAYOUT_ACTIVITYSHIPADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ship_list, LAYOUT_ACTIVITYSHIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tide, LAYOUT_ACTIVITYTIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tide_horizontal, LAYOUT_ACTIVITYTIDEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trajectory_query, LAYOUT_ACTIVITYTRAJECTORYQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_universal, LAYOUT_ACTIVITYUNIVERSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_nautical, LAYOUT_ACTIVITYUPLOADNAUTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_horizontal, LAYOUT_ACTIVITYWEATHERHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view_horizontal, LAYOUT_ACTIVITYWEBVIEWHORIZONTAL);
    // From here on, the keys are the non-activity layouts. They are registered the same way and
    // share the same index space, which continues at 46.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coverage_layout, LAYOUT_COVERAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_point_information, LAYOUT_FRAGMENTCOLLECTIONPOINTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lane, LAYOUT_FRAGMENTLANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lat_lon_search, LAYOUT_FRAGMENTLATLONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation, LAYOUT_FRAGMENTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point, LAYOUT_FRAGMENTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_port_inquiry, LAYOUT_FRAGMENTPORTINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranging, LAYOUT_FRAGMENTRANGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_ship, LAYOUT_FRAGMENTSEARCHSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ship, LAYOUT_FRAGMENTSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ship_place_search, LAYOUT_FRAGMENTSHIPPLACESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ship_route, LAYOUT_FRAGMENTSHIPROUTE);
    // This is the last of 60 entries, and it matches the SparseIntArray capacity. Adding a layout
    // past this point still works, because SparseIntArray grows as needed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ship_information_layout, LAYOUT_SHIPINFORMATIONLAYOUT);
  }

  /**
   * Builds the binding object for a single inflated root view. The component is passed unchanged
   * to the binding constructor. A null return means the layout id is not one of this module's 60,
   * for example a layout that belongs to one of the libraries listed in collectDependencies.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the local index. Trace: R.layout.fragment_lane gives 48,
    // which selects case LAYOUT_FRAGMENTLANE below. An unregistered id gives 0, skips the whole
    // block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts are checked further. Negative values cannot occur, because every
    // stored index is between 1 and 60.
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout file the view came from. It is read once here
      // and then compared in whichever case applies.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag is an error rather than a null result.
      // Returning null here would make the layout look like it belongs to another mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has a case for each of the 60 indexes, and each case either returns a new
      // binding or throws. The statement after the switch is reached only when the index is 0. If
      // an index were added to the lookup without a case, control would fall out of the switch and
      // the method would return null.
      switch(localizedLayoutId) {
        // The pattern used by every case: compare the tag with the exact string "layout/<name>_0"
        // and construct the matching *BindingImpl with (component, view). Otherwise throw
        // IllegalArgumentException naming the layout and the tag received. Writing the literal
        // first means equals receives the tag as its argument, so a tag that is not a String
        // simply fails the match instead of being cast.
        case  LAYOUT_ACTIVITYACTIVATIONRECORD: {
          if ("layout/activity_activation_record_0".equals(tag)) {
            return new ActivityActivationRecordBindingImpl(component, view);
          }
          // The tag is concatenated into the message. For example, a view tagged
          // "layout/activity_amend_phone_0" arriving under this case reports "The tag for
          // activity_activation_record is invalid. Received: layout/activity_amend_phone_0". A
          // mismatched resource id and view therefore show up immediately.
          throw new IllegalArgumentException("The tag for activity_activation_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAMENDPHONE: {
          if ("layout/activity_amend_phone_0".equals(tag)) {
            return new ActivityAmendPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_amend_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAREACODESELECTION: {
          if ("layout/activity_area_code_selection_0".equals(tag)) {
            return new ActivityAreaCodeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_code_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARTDOWNLOAD: {
          if ("layout/activity_chart_download_0".equals(tag)) {
            return new ActivityChartDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chart_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARTSUBMISSIONHORIZONTAL: {
          if ("layout/activity_chart_submission_horizontal_0".equals(tag)) {
            return new ActivityChartSubmissionHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chart_submission_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOICENATIONALITY: {
          if ("layout/activity_choice_nationality_0".equals(tag)) {
            return new ActivityChoiceNationalityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choice_nationality is invalid. Received: " + tag);
        }
        // The match is on the whole string, not a prefix. "layout/activity_code_0" is the only tag
        // accepted here, so a view from activity_collection or activity_collision_preventation
        // fails this case even though their names start the same way.
        case  LAYOUT_ACTIVITYCODE: {
          if ("layout/activity_code_0".equals(tag)) {
            return new ActivityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTION: {
          if ("layout/activity_collection_0".equals(tag)) {
            return new ActivityCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLISIONPREVENTATION: {
          if ("layout/activity_collision_preventation_0".equals(tag)) {
            return new ActivityCollisionPreventationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collision_preventation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAYTRACK: {
          if ("layout/activity_display_track_0".equals(tag)) {
            return new ActivityDisplayTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITINFORMATION: {
          if ("layout/activity_edit_information_0".equals(tag)) {
            return new ActivityEditInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORICALROUTE: {
          if ("layout/activity_historical_route_0".equals(tag)) {
            return new ActivityHistoricalRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_historical_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONCOLLECTION: {
          if ("layout/activity_information_collection_0".equals(tag)) {
            return new ActivityInformationCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_collection is invalid. Received: " + tag);
        }
        // The tag uses the resource name exactly as spelled, "activity_law_inguir_particulars". It
        // is a different entry from activity_law_inquiry in the next case, and the two cannot be
        // swapped.
        case  LAYOUT_ACTIVITYLAWINGUIRPARTICULARS: {
          if ("layout/activity_law_inguir_particulars_0".equals(tag)) {
            return new ActivityLawInguirParticularsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_law_inguir_particulars is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAWINQUIRY: {
          if ("layout/activity_law_inquiry_0".equals(tag)) {
            return new ActivityLawInquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_law_inquiry is invalid. Received: " + tag);
        }
        // The resource name activity_log_in, not the constant name, decides the tag. A view tagged
        // "layout/activity_login_0" would be rejected.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_log_in_0".equals(tag)) {
            return new ActivityLogInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSELECTION: {
          if ("layout/activity_login_selection_0".equals(tag)) {
            return new ActivityLoginSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Portrait and horizontal variants each have their own case and tag. A view inflated from
        // activity_main_horizontal but passed with the resource id of activity_main fails the
        // check in the previous case.
        case  LAYOUT_ACTIVITYMAINHORIZONTAL: {
          if ("layout/activity_main_horizontal_0".equals(tag)) {
            return new ActivityMainHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERCENTER: {
          if ("layout/activity_member_center_0".equals(tag)) {
            return new ActivityMemberCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATIONHORIZONTAL: {
          if ("layout/activity_navigation_horizontal_0".equals(tag)) {
            return new ActivityNavigationHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation_horizontal is invalid. Received: " + tag);
        }
        // Two web-view layouts, activity_pay_web_view and activity_web_view, have separate tags
        // and binding classes. The full-string comparison keeps one from being taken for the
        // other.
        case  LAYOUT_ACTIVITYPAYWEBVIEW: {
          if ("layout/activity_pay_web_view_0".equals(tag)) {
            return new ActivityPayWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDETAILS: {
          if ("layout/activity_personal_details_0".equals(tag)) {
            return new ActivityPersonalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPORTHORIZONTAL: {
          if ("layout/activity_port_horizontal_0".equals(tag)) {
            return new ActivityPortHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_port_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEMFEEDBACK: {
          if ("layout/activity_problem_feedback_0".equals(tag)) {
            return new ActivityProblemFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_feedback is invalid. Received: " + tag);
        }
        // The resource name "activity_problem_feedback_resuit" is used as it stands. It differs
        // from "activity_problem_feedback" in the preceding case only by its suffix, which the
        // exact comparison separates.
        case  LAYOUT_ACTIVITYPROBLEMFEEDBACKRESUIT: {
          if ("layout/activity_problem_feedback_resuit_0".equals(tag)) {
            return new ActivityProblemFeedbackResuitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_feedback_resuit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTED: {
          if ("layout/activity_reported_0".equals(tag)) {
            return new ActivityReportedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reported is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTEDMAP: {
          if ("layout/activity_reported_map_0".equals(tag)) {
            return new ActivityReportedMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reported_map is invalid. Received: " + tag);
        }
        // activity_reported, activity_reported_map and activity_reported_nov are three distinct
        // resources. Each has its own index (31, 32, 33), its own tag and its own binding class.
        case  LAYOUT_ACTIVITYREPORTEDNOV: {
          if ("layout/activity_reported_nov_0".equals(tag)) {
            return new ActivityReportedNovBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reported_nov is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHIPADD: {
          if ("layout/activity_ship_add_0".equals(tag)) {
            return new ActivityShipAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ship_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHIPLIST: {
          if ("layout/activity_ship_list_0".equals(tag)) {
            return new ActivityShipListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ship_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIDE: {
          if ("layout/activity_tide_0".equals(tag)) {
            return new ActivityTideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIDEHORIZONTAL: {
          if ("layout/activity_tide_horizontal_0".equals(tag)) {
            return new ActivityTideHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tide_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAJECTORYQUERY: {
          if ("layout/activity_trajectory_query_0".equals(tag)) {
            return new ActivityTrajectoryQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trajectory_query is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNIVERSAL: {
          if ("layout/activity_universal_0".equals(tag)) {
            return new ActivityUniversalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_universal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADNAUTICAL: {
          if ("layout/activity_upload_nautical_0".equals(tag)) {
            return new ActivityUploadNauticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_nautical is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHER: {
          if ("layout/activity_weather_0".equals(tag)) {
            return new ActivityWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHERHORIZONTAL: {
          if ("layout/activity_weather_horizontal_0".equals(tag)) {
            return new ActivityWeatherHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWHORIZONTAL: {
          if ("layout/activity_web_view_horizontal_0".equals(tag)) {
            return new ActivityWebViewHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_horizontal is invalid. Received: " + tag);
        }
        // The first non-activity case. Its tag "layout/coverage_layout_0" follows the same
        // "layout/<resource>_0" form.
        case  LAYOUT_COVERAGELAYOUT: {
          if ("layout/coverage_layout_0".equals(tag)) {
            return new CoverageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coverage_layout is invalid. Received: " + tag);
        }
        // The fragment layouts follow the identical check-then-construct pattern. The binding
        // class is chosen by index and confirmed by tag, so both must agree before an object is
        // created.
        case  LAYOUT_FRAGMENTCOLLECTIONPOINTINFORMATION: {
          if ("layout/fragment_collection_point_information_0".equals(tag)) {
            return new FragmentCollectionPointInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_point_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANE: {
          if ("layout/fragment_lane_0".equals(tag)) {
            return new FragmentLaneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lane is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLATLONSEARCH: {
          if ("layout/fragment_lat_lon_search_0".equals(tag)) {
            return new FragmentLatLonSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lat_lon_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGATION: {
          if ("layout/fragment_navigation_0".equals(tag)) {
            return new FragmentNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINT: {
          if ("layout/fragment_point_0".equals(tag)) {
            return new FragmentPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPORTINQUIRY: {
          if ("layout/fragment_port_inquiry_0".equals(tag)) {
            return new FragmentPortInquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_port_inquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANGING: {
          if ("layout/fragment_ranging_0".equals(tag)) {
            return new FragmentRangingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranging is invalid. Received: " + tag);
        }
        // fragment_search_ship, fragment_ship, fragment_ship_place_search and fragment_ship_route
        // share name fragments but are matched on their full tags. Only the exact
        // "layout/fragment_search_ship_0" reaches FragmentSearchShipBindingImpl.
        case  LAYOUT_FRAGMENTSEARCHSHIP: {
          if ("layout/fragment_search_ship_0".equals(tag)) {
            return new FragmentSearchShipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_ship is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIP: {
          if ("layout/fragment_ship_0".equals(tag)) {
            return new FragmentShipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ship is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIPPLACESEARCH: {
          if ("layout/fragment_ship_place_search_0".equals(tag)) {
            return new FragmentShipPlaceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ship_place_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIPROUTE: {
          if ("layout/fragment_ship_route_0".equals(tag)) {
            return new FragmentShipRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ship_route is invalid. Received: " + tag);
        }
        // The last case, index 60. It matches the final lookup entry and the final tag entry in
        // InnerLayoutIdLookup.
        case  LAYOUT_SHIPINFORMATIONLAYOUT: {
          if ("layout/ship_information_layout_0".equals(tag)) {
            return new ShipInformationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ship_information_layout is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for an unregistered layout id, because every case that matched the
    // index has already returned or thrown.
    return null;
  }

  /**
   * The overload for layouts that inflate into several root views. It keeps the same checks as the
   * single-view version but has no cases to build a binding from.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload. An unregistered id skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined. Any further views in the array are not looked
      // at.
      final Object tag = views[0].getTag();
      // As in the single-view version, a registered layout whose first view has no tag throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch is empty, so a registered layout whose first view carries a tag ends at return
      // null. None of the 60 layouts produces a binding through this multi-view path.
      switch(localizedLayoutId) {
      }
    }
    // This is the result for an unknown layout and also for every tagged, registered layout, as
    // explained above.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id, for example "layout/fragment_ship_0"
   * gives R.layout.fragment_ship. Zero means the tag is unknown here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, so the HashMap lookup below never sees a null key.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys loads that holder class on first use, which fills its map.
    // Calls that never use this method never build the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The result stays an Integer until the ternary unboxes it, so an unknown tag's null becomes 0
    // rather than causing a NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a binding variable id, for example 6 gives "vm" and 2 gives
   * "click". SparseArray.get returns null for ids outside 0 to 6, so callers get null rather than
   * an exception for unknown ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup, whose static block fills the table. The value is
    // returned exactly as stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the seven libraries this module relies on, so their layouts and
   * variable ids can be resolved alongside the 60 handled here. A new list with new mapper
   * instances is built on each call. The order matches the order of the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 7 equals the number of add calls, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // Every add uses a fully qualified name because each library's class is also called
    // DataBinderMapperImpl, the same simple name as this class. A plain import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.zallavia.android.databaselibrary.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.caldalor.architecture.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_state.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    // The caller gets an ordinary ArrayList that it may change. This changes nothing here, because
    // the list is rebuilt on every call.
    return result;
  }

  /**
   * Holds the table from variable id to variable name in its own class. The JVM initializes a
   * nested class on its first use, so the table is filled the first time convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    /**
     * There are seven entries with consecutive keys 0 to 6, and the initial capacity matches that
     * count. Keys outside that range read back as null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is "_all", the first entry. The remaining ids, 1 to 6, map to the names given in the
      // puts that follow.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "click");
      sKeys.put(3, "manager");
      sKeys.put(4, "radioChangeListener");
      sKeys.put(5, "share");
      // Id 6, "vm", is the last entry. A new variable needs a new key here, or convertBrIdToString
      // returns null for it.
      sKeys.put(6, "vm");
    }
  }

  /**
   * Holds the map from tag string to layout resource id in its own class, filled on the first
   * getLayoutId call. Its keys use the same "layout/<resource>_0" strings that getDataBinder
   * compares against, so the two methods recognize the same tags.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The HashMap has initial capacity 60, one slot per layout. Because a HashMap resizes once its
     * load factor is passed, 60 entries may still trigger a resize, which is harmless for a table
     * filled once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Each entry is the inverse of one tag check in getDataBinder. If a layout's tag here
      // differed from the literal in its switch case, getLayoutId would report an id that
      // getDataBinder then rejects with an IllegalArgumentException.
      sKeys.put("layout/activity_activation_record_0", R.layout.activity_activation_record);
      sKeys.put("layout/activity_amend_phone_0", R.layout.activity_amend_phone);
      sKeys.put("layout/activity_area_code_selection_0", R.layout.activity_area_code_selection);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_chart_download_0", R.layout.activity_chart_download);
      sKeys.put("layout/activity_chart_submission_horizontal_0", R.layout.activity_chart_submission_horizontal);
      sKeys.put("layout/activity_choice_nationality_0", R.layout.activity_choice_nationality);
      sKeys.put("layout/activity_code_0", R.layout.activity_code);
      sKeys.put("layout/activity_collection_0", R.layout.activity_collection);
      sKeys.put("layout/activity_collision_preventation_0", R.layout.activity_collision_preventation);
      sKeys.put("layout/activity_display_track_0", R.layout.activity_display_track);
      sKeys.put("layout/activity_edit_information_0", R.layout.activity_edit_information);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_historical_route_0", R.layout.activity_historical_route);
      sKeys.put("layout/activity_information_collection_0", R.layout.activity_information_collection);
      sKeys.put("layout/activity_law_inguir_particulars_0", R.layout.activity_law_inguir_particulars);
      sKeys.put("layout/activity_law_inquiry_0", R.layout.activity_law_inquiry);
      sKeys.put("layout/activity_log_in_0", R.layout.activity_log_in);
      sKeys.put("layout/activity_login_selection_0", R.layout.activity_login_selection);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_horizontal_0", R.layout.activity_main_horizontal);
      sKeys.put("layout/activity_member_center_0", R.layout.activity_member_center);
      sKeys.put("layout/activity_navigation_horizontal_0", R.layout.activity_navigation_horizontal);
      sKeys.put("layout/activity_pay_web_view_0", R.layout.activity_pay_web_view);
      sKeys.put("layout/activity_personal_details_0", R.layout.activity_personal_details);
      sKeys.put("layout/activity_port_horizontal_0", R.layout.activity_port_horizontal);
      sKeys.put("layout/activity_problem_feedback_0", R.layout.activity_problem_feedback);
      sKeys.put("layout/activity_problem_feedback_resuit_0", R.layout.activity_problem_feedback_resuit);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_reported_0", R.layout.activity_reported);
      sKeys.put("layout/activity_reported_map_0", R.layout.activity_reported_map);
      sKeys.put("layout/activity_reported_nov_0", R.layout.activity_reported_nov);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_ship_add_0", R.layout.activity_ship_add);
      sKeys.put("layout/activity_ship_list_0", R.layout.activity_ship_list);
      sKeys.put("layout/activity_tide_0", R.layout.activity_tide);
      sKeys.put("layout/activity_tide_horizontal_0", R.layout.activity_tide_horizontal);
      sKeys.put("layout/activity_trajectory_query_0", R.layout.activity_trajectory_query);
      sKeys.put("layout/activity_universal_0", R.layout.activity_universal);
      sKeys.put("layout/activity_upload_nautical_0", R.layout.activity_upload_nautical);
      sKeys.put("layout/activity_weather_0", R.layout.activity_weather);
      sKeys.put("layout/activity_weather_horizontal_0", R.layout.activity_weather_horizontal);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_web_view_horizontal_0", R.layout.activity_web_view_horizontal);
      // Non-activity layouts begin here, registered under their own resource names with the same
      // "_0" suffix form.
      sKeys.put("layout/coverage_layout_0", R.layout.coverage_layout);
      sKeys.put("layout/fragment_collection_point_information_0", R.layout.fragment_collection_point_information);
      sKeys.put("layout/fragment_lane_0", R.layout.fragment_lane);
      sKeys.put("layout/fragment_lat_lon_search_0", R.layout.fragment_lat_lon_search);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_navigation_0", R.layout.fragment_navigation);
      sKeys.put("layout/fragment_point_0", R.layout.fragment_point);
      sKeys.put("layout/fragment_port_inquiry_0", R.layout.fragment_port_inquiry);
      sKeys.put("layout/fragment_ranging_0", R.layout.fragment_ranging);
      sKeys.put("layout/fragment_search_ship_0", R.layout.fragment_search_ship);
      sKeys.put("layout/fragment_ship_0", R.layout.fragment_ship);
      sKeys.put("layout/fragment_ship_place_search_0", R.layout.fragment_ship_place_search);
      sKeys.put("layout/fragment_ship_route_0", R.layout.fragment_ship_route);
      // This is the 60th entry, matching both the SparseIntArray lookup and the switch. A layout
      // added in one of these three places but not the others makes the methods disagree about
      // which layouts this mapper handles.
      sKeys.put("layout/ship_information_layout_0", R.layout.ship_information_layout);
    }
  }
}
