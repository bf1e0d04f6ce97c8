/*
 * Maps this module's layout resources to the binding classes that wrap their inflated views, for
 * the Android data binding runtime. A static table turns each R.layout id into a dense local id
 * from 1 to 154. getDataBinder looks up that local id, requires the root view to carry the
 * matching "layout/<name>_0" tag, and builds the one binding class for it, working in groups of up
 * to 50 ids, with ids 101 to 150 in a separate method. Two nested tables answer the reverse
 * questions: InnerLayoutIdLookup turns a tag back into a layout id, and InnerBrLookup turns a
 * binding variable id into its name. collectDependencies lists the mappers of six other modules,
 * and a layout missing from the local table gets null from this mapper.
 */
package com.video.cotton;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.databinding.ActivityAboutBindingImpl;
import com.video.cotton.databinding.ActivityAccountRecordBindingImpl;
import com.video.cotton.databinding.ActivityChangePasswordBindingImpl;
import com.video.cotton.databinding.ActivityClassifyBindingImpl;
import com.video.cotton.databinding.ActivityCollectBindingImpl;
import com.video.cotton.databinding.ActivityComicDetailsBindingImpl;
import com.video.cotton.databinding.ActivityComicListBindingImpl;
import com.video.cotton.databinding.ActivityComicSearchBindingImpl;
import com.video.cotton.databinding.ActivityContactBindingImpl;
import com.video.cotton.databinding.ActivityDisclaimerBindingImpl;
import com.video.cotton.databinding.ActivityDownBindingImpl;
import com.video.cotton.databinding.ActivityFeedbackBindingImpl;
import com.video.cotton.databinding.ActivityFirstBindingImpl;
import com.video.cotton.databinding.ActivityFullBindingImpl;
import com.video.cotton.databinding.ActivityGameBindingImpl;
import com.video.cotton.databinding.ActivityGameWebBindingImpl;
import com.video.cotton.databinding.ActivityInviteListBindingImpl;
import com.video.cotton.databinding.ActivityLiuyanBindingImpl;
import com.video.cotton.databinding.ActivityLiveBindingImpl;
import com.video.cotton.databinding.ActivityLocalBindingImpl;
import com.video.cotton.databinding.ActivityLoginBindingImpl;
import com.video.cotton.databinding.ActivityLoginRegisterBindingImpl;
import com.video.cotton.databinding.ActivityMainBindingImpl;
import com.video.cotton.databinding.ActivityMoreBindingImpl;
import com.video.cotton.databinding.ActivityNoticeBindingImpl;
import com.video.cotton.databinding.ActivityNovelBindingImpl;
import com.video.cotton.databinding.ActivityNovelDetailBindingImpl;
import com.video.cotton.databinding.ActivityNovelListBindingImpl;
import com.video.cotton.databinding.ActivityNovelReadBindingImpl;
import com.video.cotton.databinding.ActivityPersonBindingImpl;
import com.video.cotton.databinding.ActivityPlayBindingImpl;
import com.video.cotton.databinding.ActivityPlayerShortBindingImpl;
import com.video.cotton.databinding.ActivityPrivacyBindingImpl;
import com.video.cotton.databinding.ActivityRankBindingImpl;
import com.video.cotton.databinding.ActivityReadComicBindingImpl;
import com.video.cotton.databinding.ActivityRecordBindingImpl;
import com.video.cotton.databinding.ActivityRegisterBindingImpl;
import com.video.cotton.databinding.ActivitySearchBindingImpl;
import com.video.cotton.databinding.ActivitySearchBookBindingImpl;
import com.video.cotton.databinding.ActivityShareBindingImpl;
import com.video.cotton.databinding.ActivityShortBindingImpl;
import com.video.cotton.databinding.ActivityTopicDetailsBindingImpl;
import com.video.cotton.databinding.ActivityWelfaresBindingImpl;
import com.video.cotton.databinding.ActivityWithdrawRecordBindingImpl;
import com.video.cotton.databinding.BannerHomeBindingImpl;
import com.video.cotton.databinding.ChangeSourcePopupBindingImpl;
import com.video.cotton.databinding.ChapterItemBindingImpl;
import com.video.cotton.databinding.ChapterPopupBindingImpl;
import com.video.cotton.databinding.ChapterPopupItemBindingImpl;
import com.video.cotton.databinding.ClassifyItemBindingImpl;
import com.video.cotton.databinding.ClassifyTypeItemBindingImpl;
import com.video.cotton.databinding.ComicContentItemBindingImpl;
import com.video.cotton.databinding.ComicItemBindingImpl;
import com.video.cotton.databinding.DetailsHeaderBindingImpl;
import com.video.cotton.databinding.DmColorItemBindingImpl;
import com.video.cotton.databinding.DmCommentItemBindingImpl;
import com.video.cotton.databinding.DownPopupBindingImpl;
import com.video.cotton.databinding.DrawAdItemViewBindingImpl;
import com.video.cotton.databinding.FileTxtItemBindingImpl;
import com.video.cotton.databinding.FragmentComicBindingImpl;
import com.video.cotton.databinding.FragmentCommentBindingImpl;
import com.video.cotton.databinding.FragmentDetailsBindingImpl;
import com.video.cotton.databinding.FragmentFindBindingImpl;
import com.video.cotton.databinding.FragmentGameBindingImpl;
import com.video.cotton.databinding.FragmentHomeBindingImpl;
import com.video.cotton.databinding.FragmentHomeChildBindingImpl;
import com.video.cotton.databinding.FragmentInviteListBindingImpl;
import com.video.cotton.databinding.FragmentLiveBindingImpl;
import com.video.cotton.databinding.FragmentMindBindingImpl;
import com.video.cotton.databinding.FragmentMineBindingImpl;
import com.video.cotton.databinding.FragmentNewShareBindingImpl;
import com.video.cotton.databinding.FragmentNovelBindingImpl;
import com.video.cotton.databinding.FragmentRankBindingImpl;
import com.video.cotton.databinding.FragmentShareBindingImpl;
import com.video.cotton.databinding.FragmentShortBindingImpl;
import com.video.cotton.databinding.FragmentSystemBindingImpl;
import com.video.cotton.databinding.FragmentTopicBindingImpl;
import com.video.cotton.databinding.GameItemBindingImpl;
import com.video.cotton.databinding.HomeBannerBindingImpl;
import com.video.cotton.databinding.HomeCommonBindingImpl;
import com.video.cotton.databinding.HomeHotBindingImpl;
import com.video.cotton.databinding.HomeHotItemBindingImpl;
import com.video.cotton.databinding.HomeItemBindingImpl;
import com.video.cotton.databinding.HomeLikeItemBindingImpl;
import com.video.cotton.databinding.HomeTagBindingImpl;
import com.video.cotton.databinding.HomeTitleItemBindingImpl;
import com.video.cotton.databinding.InviteItemBindingImpl;
import com.video.cotton.databinding.ItemAccountRecordBindingImpl;
import com.video.cotton.databinding.ItemAvatarBindingImpl;
import com.video.cotton.databinding.ItemCollectBindingImpl;
import com.video.cotton.databinding.ItemComicRecordBindingImpl;
import com.video.cotton.databinding.ItemCommentBindingImpl;
import com.video.cotton.databinding.ItemContentBindingImpl;
import com.video.cotton.databinding.ItemDownBindingImpl;
import com.video.cotton.databinding.ItemHistoryBindingImpl;
import com.video.cotton.databinding.ItemHistoryChildBindingImpl;
import com.video.cotton.databinding.ItemHotBindingImpl;
import com.video.cotton.databinding.ItemHotChildBindingImpl;
import com.video.cotton.databinding.ItemMineRecordBindingImpl;
import com.video.cotton.databinding.ItemMsgBindingImpl;
import com.video.cotton.databinding.ItemMsgLeftBindingImpl;
import com.video.cotton.databinding.ItemMsgRightBindingImpl;
import com.video.cotton.databinding.ItemParseBindingImpl;
import com.video.cotton.databinding.ItemRecommendBindingImpl;
import com.video.cotton.databinding.ItemRecordBindingImpl;
import com.video.cotton.databinding.ItemSeriesBindingImpl;
import com.video.cotton.databinding.ItemSeriesPopupBindingImpl;
import com.video.cotton.databinding.ItemSeriesRightPopupBindingImpl;
import com.video.cotton.databinding.ItemSourceBindingImpl;
import com.video.cotton.databinding.ItemSourceTabBindingImpl;
import com.video.cotton.databinding.ItemTipBindingImpl;
import com.video.cotton.databinding.ItemVideoGroupBindingImpl;
import com.video.cotton.databinding.ItemWelfareBindingImpl;
import com.video.cotton.databinding.ItemWithdrawRecordBindingImpl;
import com.video.cotton.databinding.LayoutAdControlViewBindingImpl;
import com.video.cotton.databinding.LiveItemBindingImpl;
import com.video.cotton.databinding.LookAdItemBindingImpl;
import com.video.cotton.databinding.NgBannerItemBindingImpl;
import com.video.cotton.databinding.NgGridItemBindingImpl;
import com.video.cotton.databinding.NgLandItemBindingImpl;
import com.video.cotton.databinding.NoticeItemBindingImpl;
import com.video.cotton.databinding.NovelAdItemBindingImpl;
import com.video.cotton.databinding.NovelChapterItemBindingImpl;
import com.video.cotton.databinding.NovelItemBindingImpl;
import com.video.cotton.databinding.NovelSearchContentItemBindingImpl;
import com.video.cotton.databinding.NovelTitleItemBindingImpl;
import com.video.cotton.databinding.PopupAdTipBindingImpl;
import com.video.cotton.databinding.PopupAvatarBindingImpl;
import com.video.cotton.databinding.PopupChangeNovelBindingImpl;
import com.video.cotton.databinding.PopupEditCommentBindingImpl;
import com.video.cotton.databinding.PopupExchangeBindingImpl;
import com.video.cotton.databinding.PopupExitBindingImpl;
import com.video.cotton.databinding.PopupIntroBindingImpl;
import com.video.cotton.databinding.PopupInvitationBindingImpl;
import com.video.cotton.databinding.PopupNoticeBindingImpl;
import com.video.cotton.databinding.PopupSendDmBindingImpl;
import com.video.cotton.databinding.PopupSourceBindingImpl;
import com.video.cotton.databinding.PopupUpdateBindingImpl;
import com.video.cotton.databinding.PopupWithdrawBindingImpl;
import com.video.cotton.databinding.PopupWithdrawDetailBindingImpl;
import com.video.cotton.databinding.QuestionItemBindingImpl;
import com.video.cotton.databinding.RankItemBindingImpl;
import com.video.cotton.databinding.RecordUserItemBindingImpl;
import com.video.cotton.databinding.SearchHistoryItemBindingImpl;
import com.video.cotton.databinding.SearchHistoryTitleItemBindingImpl;
import com.video.cotton.databinding.SearchRecommendItemBindingImpl;
import com.video.cotton.databinding.SearchTitleItemBindingImpl;
import com.video.cotton.databinding.SeriesPopupBindingImpl;
import com.video.cotton.databinding.SeriesRightPopupBindingImpl;
import com.video.cotton.databinding.SourceChapterItemBindingImpl;
import com.video.cotton.databinding.SourceItemBindingImpl;
import com.video.cotton.databinding.TopicDetailsItemBindingImpl;
import com.video.cotton.databinding.TopicItemBindingImpl;
import com.video.cotton.databinding.UserGirdItemBindingImpl;
import com.ybioqcn.nkg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is static, so instances carry no state of their own and any two instances answer
 * every call the same way. The class has three parts. The LAYOUT_ constants and
 * INTERNAL_LAYOUT_ID_LOOKUP drive getDataBinder. InnerLayoutIdLookup serves getLayoutId.
 * InnerBrLookup serves convertBrIdToString.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run without gaps from 1 to 154, in alphabetical order of the layout names. The
   * grouping in getDataBinder depends on that: id 1 falls in group (1 - 1) / 50 = 0. Zero is never
   * assigned, because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder
   * reads 0 as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTRECORD = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCLASSIFY = 4;

  private static final int LAYOUT_ACTIVITYCOLLECT = 5;

  private static final int LAYOUT_ACTIVITYCOMICDETAILS = 6;

  private static final int LAYOUT_ACTIVITYCOMICLIST = 7;

  private static final int LAYOUT_ACTIVITYCOMICSEARCH = 8;

  private static final int LAYOUT_ACTIVITYCONTACT = 9;

  private static final int LAYOUT_ACTIVITYDISCLAIMER = 10;

  private static final int LAYOUT_ACTIVITYDOWN = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 12;

  private static final int LAYOUT_ACTIVITYFIRST = 13;

  private static final int LAYOUT_ACTIVITYFULL = 14;

  private static final int LAYOUT_ACTIVITYGAME = 15;

  private static final int LAYOUT_ACTIVITYGAMEWEB = 16;

  private static final int LAYOUT_ACTIVITYINVITELIST = 17;

  private static final int LAYOUT_ACTIVITYLIUYAN = 18;

  private static final int LAYOUT_ACTIVITYLIVE = 19;

  private static final int LAYOUT_ACTIVITYLOCAL = 20;

  /**
   * activity_login (21) and activity_login_register (22) get separate ids. Each also has its own
   * case and its own exact tag string, so neither can be built from the other's view.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 21;

  private static final int LAYOUT_ACTIVITYLOGINREGISTER = 22;

  private static final int LAYOUT_ACTIVITYMAIN = 23;

  private static final int LAYOUT_ACTIVITYMORE = 24;

  private static final int LAYOUT_ACTIVITYNOTICE = 25;

  /**
   * Ids 26 to 29 cover four activity_novel layouts. Each id selects a different binding class,
   * even though the names share a prefix.
   */
  private static final int LAYOUT_ACTIVITYNOVEL = 26;

  private static final int LAYOUT_ACTIVITYNOVELDETAIL = 27;

  private static final int LAYOUT_ACTIVITYNOVELLIST = 28;

  private static final int LAYOUT_ACTIVITYNOVELREAD = 29;

  private static final int LAYOUT_ACTIVITYPERSON = 30;

  private static final int LAYOUT_ACTIVITYPLAY = 31;

  private static final int LAYOUT_ACTIVITYPLAYERSHORT = 32;

  private static final int LAYOUT_ACTIVITYPRIVACY = 33;

  private static final int LAYOUT_ACTIVITYRANK = 34;

  private static final int LAYOUT_ACTIVITYREADCOMIC = 35;

  private static final int LAYOUT_ACTIVITYRECORD = 36;

  private static final int LAYOUT_ACTIVITYREGISTER = 37;

  private static final int LAYOUT_ACTIVITYSEARCH = 38;

  private static final int LAYOUT_ACTIVITYSEARCHBOOK = 39;

  private static final int LAYOUT_ACTIVITYSHARE = 40;

  private static final int LAYOUT_ACTIVITYSHORT = 41;

  private static final int LAYOUT_ACTIVITYTOPICDETAILS = 42;

  private static final int LAYOUT_ACTIVITYWELFARES = 43;

  private static final int LAYOUT_ACTIVITYWITHDRAWRECORD = 44;

  /**
   * banner_home takes 45 because it sorts right after the activity_ names, which end at 44.
   * home_banner at 79 is a separate layout with its own id.
   */
  private static final int LAYOUT_BANNERHOME = 45;

  private static final int LAYOUT_CHANGESOURCEPOPUP = 46;

  private static final int LAYOUT_CHAPTERITEM = 47;

  private static final int LAYOUT_CHAPTERPOPUP = 48;

  private static final int LAYOUT_CHAPTERPOPUPITEM = 49;

  /**
   * This is the last id of group 0, since (50 - 1) / 50 = 0. It is the final case of the first
   * switch in getDataBinder.
   */
  private static final int LAYOUT_CLASSIFYITEM = 50;

  /**
   * This is the first id of group 1, since (51 - 1) / 50 = 1. Its case is therefore the first of
   * the second switch, not the last of the first.
   */
  private static final int LAYOUT_CLASSIFYTYPEITEM = 51;

  private static final int LAYOUT_COMICCONTENTITEM = 52;

  private static final int LAYOUT_COMICITEM = 53;

  private static final int LAYOUT_DETAILSHEADER = 54;

  private static final int LAYOUT_DMCOLORITEM = 55;

  private static final int LAYOUT_DMCOMMENTITEM = 56;

  private static final int LAYOUT_DOWNPOPUP = 57;

  private static final int LAYOUT_DRAWADITEMVIEW = 58;

  private static final int LAYOUT_FILETXTITEM = 59;

  private static final int LAYOUT_FRAGMENTCOMIC = 60;

  private static final int LAYOUT_FRAGMENTCOMMENT = 61;

  private static final int LAYOUT_FRAGMENTDETAILS = 62;

  private static final int LAYOUT_FRAGMENTFIND = 63;

  private static final int LAYOUT_FRAGMENTGAME = 64;

  /**
   * fragment_home (65) and fragment_home_child (66) are separate layouts with separate tags. Both
   * fall in group (65 - 1) / 50 = (66 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTHOME = 65;

  private static final int LAYOUT_FRAGMENTHOMECHILD = 66;

  private static final int LAYOUT_FRAGMENTINVITELIST = 67;

  private static final int LAYOUT_FRAGMENTLIVE = 68;

  /**
   * fragment_mind (69) and fragment_mine (70) differ by one letter. The tag strings differ the
   * same way, and full string equality keeps them apart.
   */
  private static final int LAYOUT_FRAGMENTMIND = 69;

  private static final int LAYOUT_FRAGMENTMINE = 70;

  /**
   * fragment_new_share (71) and fragment_share (74) are distinct entries. Alphabetical order puts
   * "new_share" before "novel" and "rank", hence the gap between them.
   */
  private static final int LAYOUT_FRAGMENTNEWSHARE = 71;

  private static final int LAYOUT_FRAGMENTNOVEL = 72;

  private static final int LAYOUT_FRAGMENTRANK = 73;

  private static final int LAYOUT_FRAGMENTSHARE = 74;

  private static final int LAYOUT_FRAGMENTSHORT = 75;

  private static final int LAYOUT_FRAGMENTSYSTEM = 76;

  private static final int LAYOUT_FRAGMENTTOPIC = 77;

  private static final int LAYOUT_GAMEITEM = 78;

  private static final int LAYOUT_HOMEBANNER = 79;

  private static final int LAYOUT_HOMECOMMON = 80;

  private static final int LAYOUT_HOMEHOT = 81;

  private static final int LAYOUT_HOMEHOTITEM = 82;

  private static final int LAYOUT_HOMEITEM = 83;

  private static final int LAYOUT_HOMELIKEITEM = 84;

  private static final int LAYOUT_HOMETAG = 85;

  private static final int LAYOUT_HOMETITLEITEM = 86;

  private static final int LAYOUT_INVITEITEM = 87;

  private static final int LAYOUT_ITEMACCOUNTRECORD = 88;

  private static final int LAYOUT_ITEMAVATAR = 89;

  private static final int LAYOUT_ITEMCOLLECT = 90;

  private static final int LAYOUT_ITEMCOMICRECORD = 91;

  private static final int LAYOUT_ITEMCOMMENT = 92;

  private static final int LAYOUT_ITEMCONTENT = 93;

  private static final int LAYOUT_ITEMDOWN = 94;

  private static final int LAYOUT_ITEMHISTORY = 95;

  private static final int LAYOUT_ITEMHISTORYCHILD = 96;

  private static final int LAYOUT_ITEMHOT = 97;

  private static final int LAYOUT_ITEMHOTCHILD = 98;

  private static final int LAYOUT_ITEMMINERECORD = 99;

  /**
   * (100 - 1) / 50 = 1, so item_msg is the last case of the second switch. The next id, 101,
   * starts group 2.
   */
  private static final int LAYOUT_ITEMMSG = 100;

  /**
   * (101 - 1) / 50 = 2. From this id up to 150, bindings are built by
   * getDataBinderForLocalIds101To150 rather than by a switch inside getDataBinder.
   */
  private static final int LAYOUT_ITEMMSGLEFT = 101;

  private static final int LAYOUT_ITEMMSGRIGHT = 102;

  private static final int LAYOUT_ITEMPARSE = 103;

  private static final int LAYOUT_ITEMRECOMMEND = 104;

  private static final int LAYOUT_ITEMRECORD = 105;

  /**
   * item_series, item_series_popup and item_series_right_popup take 106 to 108. They are different
   * from series_popup (148) and series_right_popup (149), which sort later under "s".
   */
  private static final int LAYOUT_ITEMSERIES = 106;

  private static final int LAYOUT_ITEMSERIESPOPUP = 107;

  private static final int LAYOUT_ITEMSERIESRIGHTPOPUP = 108;

  private static final int LAYOUT_ITEMSOURCE = 109;

  private static final int LAYOUT_ITEMSOURCETAB = 110;

  private static final int LAYOUT_ITEMTIP = 111;

  private static final int LAYOUT_ITEMVIDEOGROUP = 112;

  private static final int LAYOUT_ITEMWELFARE = 113;

  private static final int LAYOUT_ITEMWITHDRAWRECORD = 114;

  /**
   * The layout's own name starts with "layout_". Its tag therefore reads
   * "layout/layout_ad_control_view_0", with the "layout/" prefix still added once.
   */
  private static final int LAYOUT_LAYOUTADCONTROLVIEW = 115;

  private static final int LAYOUT_LIVEITEM = 116;

  private static final int LAYOUT_LOOKADITEM = 117;

  private static final int LAYOUT_NGBANNERITEM = 118;

  private static final int LAYOUT_NGGRIDITEM = 119;

  private static final int LAYOUT_NGLANDITEM = 120;

  private static final int LAYOUT_NOTICEITEM = 121;

  private static final int LAYOUT_NOVELADITEM = 122;

  private static final int LAYOUT_NOVELCHAPTERITEM = 123;

  private static final int LAYOUT_NOVELITEM = 124;

  private static final int LAYOUT_NOVELSEARCHCONTENTITEM = 125;

  private static final int LAYOUT_NOVELTITLEITEM = 126;

  /**
   * The popup_ ids run from 127 to 140. All of them sit inside the range handled by
   * getDataBinderForLocalIds101To150.
   */
  private static final int LAYOUT_POPUPADTIP = 127;

  private static final int LAYOUT_POPUPAVATAR = 128;

  private static final int LAYOUT_POPUPCHANGENOVEL = 129;

  private static final int LAYOUT_POPUPEDITCOMMENT = 130;

  private static final int LAYOUT_POPUPEXCHANGE = 131;

  private static final int LAYOUT_POPUPEXIT = 132;

  private static final int LAYOUT_POPUPINTRO = 133;

  private static final int LAYOUT_POPUPINVITATION = 134;

  private static final int LAYOUT_POPUPNOTICE = 135;

  private static final int LAYOUT_POPUPSENDDM = 136;

  private static final int LAYOUT_POPUPSOURCE = 137;

  private static final int LAYOUT_POPUPUPDATE = 138;

  private static final int LAYOUT_POPUPWITHDRAW = 139;

  private static final int LAYOUT_POPUPWITHDRAWDETAIL = 140;

  private static final int LAYOUT_QUESTIONITEM = 141;

  private static final int LAYOUT_RANKITEM = 142;

  private static final int LAYOUT_RECORDUSERITEM = 143;

  private static final int LAYOUT_SEARCHHISTORYITEM = 144;

  private static final int LAYOUT_SEARCHHISTORYTITLEITEM = 145;

  private static final int LAYOUT_SEARCHRECOMMENDITEM = 146;

  private static final int LAYOUT_SEARCHTITLEITEM = 147;

  private static final int LAYOUT_SERIESPOPUP = 148;

  private static final int LAYOUT_SERIESRIGHTPOPUP = 149;

  /**
   * (150 - 1) / 50 = 2, so this is the last id sent to getDataBinderForLocalIds101To150.
   */
  private static final int LAYOUT_SOURCECHAPTERITEM = 150;

  /**
   * (151 - 1) / 50 = 3, the start of the final group. That group holds only the four ids 151 to
   * 154.
   */
  private static final int LAYOUT_SOURCEITEM = 151;

  private static final int LAYOUT_TOPICDETAILSITEM = 152;

  private static final int LAYOUT_TOPICITEM = 153;

  /**
   * This is the highest local id and matches the 154 entries of both lookup tables. An id above it
   * would still compute group 3 up to 200, but it reaches a binding only if it has both a put in
   * INTERNAL_LAYOUT_ID_LOOKUP and a case in the group-3 switch.
   */
  private static final int LAYOUT_USERGIRDITEM = 154;

  /**
   * The table is keyed by R.layout resource id, with the local id as the value. It is created with
   * capacity 154, exactly the number of puts below, so the static block fills it without growing.
   * Both getDataBinder overloads read it, and a result of 0 means a layout this mapper does not
   * own.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(154);

  static {
    // This block runs once, when the class is initialized, before any getDataBinder call can read
    // the table. Each put pairs a resource id with the constant of the same name. A layout left
    // out here would get 0 from the lookup, and getDataBinder would return null for it even if a
    // switch had a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_record, LAYOUT_ACTIVITYACCOUNTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify, LAYOUT_ACTIVITYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comic_details, LAYOUT_ACTIVITYCOMICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comic_list, LAYOUT_ACTIVITYCOMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comic_search, LAYOUT_ACTIVITYCOMICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disclaimer, LAYOUT_ACTIVITYDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_down, LAYOUT_ACTIVITYDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first, LAYOUT_ACTIVITYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full, LAYOUT_ACTIVITYFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_web, LAYOUT_ACTIVITYGAMEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_list, LAYOUT_ACTIVITYINVITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liuyan, LAYOUT_ACTIVITYLIUYAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local, LAYOUT_ACTIVITYLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_register, LAYOUT_ACTIVITYLOGINREGISTER);
    // The order of these puts does not affect SparseIntArray, which keeps its keys sorted. Only
    // the pairing matters: here R.layout.activity_main must map to 23, the value that the
    // ACTIVITYMAIN case in group 0 tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel, LAYOUT_ACTIVITYNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_detail, LAYOUT_ACTIVITYNOVELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_list, LAYOUT_ACTIVITYNOVELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_read, LAYOUT_ACTIVITYNOVELREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person, LAYOUT_ACTIVITYPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_short, LAYOUT_ACTIVITYPLAYERSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_comic, LAYOUT_ACTIVITYREADCOMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_book, LAYOUT_ACTIVITYSEARCHBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short, LAYOUT_ACTIVITYSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_details, LAYOUT_ACTIVITYTOPICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfares, LAYOUT_ACTIVITYWELFARES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_record, LAYOUT_ACTIVITYWITHDRAWRECORD);
    // From here on, names no longer start with "activity_". The local ids keep counting on from 45
    // in the same alphabetical order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_home, LAYOUT_BANNERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_source_popup, LAYOUT_CHANGESOURCEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_item, LAYOUT_CHAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_popup, LAYOUT_CHAPTERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_popup_item, LAYOUT_CHAPTERPOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_item, LAYOUT_CLASSIFYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_type_item, LAYOUT_CLASSIFYTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comic_content_item, LAYOUT_COMICCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comic_item, LAYOUT_COMICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_header, LAYOUT_DETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dm_color_item, LAYOUT_DMCOLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dm_comment_item, LAYOUT_DMCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.down_popup, LAYOUT_DOWNPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.draw_ad_item_view, LAYOUT_DRAWADITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_txt_item, LAYOUT_FILETXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comic, LAYOUT_FRAGMENTCOMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details, LAYOUT_FRAGMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    // R.layout.fragment_home maps to 65. getDataBinder then takes group (65 - 1) / 50 = 1 and
    // accepts only the tag "layout/fragment_home_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_child, LAYOUT_FRAGMENTHOMECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_list, LAYOUT_FRAGMENTINVITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mind, LAYOUT_FRAGMENTMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_share, LAYOUT_FRAGMENTNEWSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_novel, LAYOUT_FRAGMENTNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short, LAYOUT_FRAGMENTSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system, LAYOUT_FRAGMENTSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item, LAYOUT_GAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner, LAYOUT_HOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_common, LAYOUT_HOMECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_hot, LAYOUT_HOMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_hot_item, LAYOUT_HOMEHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item, LAYOUT_HOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_like_item, LAYOUT_HOMELIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tag, LAYOUT_HOMETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_title_item, LAYOUT_HOMETITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_item, LAYOUT_INVITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_record, LAYOUT_ITEMACCOUNTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_avatar, LAYOUT_ITEMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect, LAYOUT_ITEMCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comic_record, LAYOUT_ITEMCOMICRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content, LAYOUT_ITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_down, LAYOUT_ITEMDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_child, LAYOUT_ITEMHISTORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot, LAYOUT_ITEMHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_child, LAYOUT_ITEMHOTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_record, LAYOUT_ITEMMINERECORD);
    // item_msg maps to 100, the last id of group 1. Its neighbours item_msg_left and
    // item_msg_right, on the next lines, map to 101 and 102 and so reach the third group's method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg, LAYOUT_ITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_left, LAYOUT_ITEMMSGLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_right, LAYOUT_ITEMMSGRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parse, LAYOUT_ITEMPARSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record, LAYOUT_ITEMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_series, LAYOUT_ITEMSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_series_popup, LAYOUT_ITEMSERIESPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_series_right_popup, LAYOUT_ITEMSERIESRIGHTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_source, LAYOUT_ITEMSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_source_tab, LAYOUT_ITEMSOURCETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tip, LAYOUT_ITEMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_group, LAYOUT_ITEMVIDEOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare, LAYOUT_ITEMWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_record, LAYOUT_ITEMWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_control_view, LAYOUT_LAYOUTADCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_item, LAYOUT_LIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.look_ad_item, LAYOUT_LOOKADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ng_banner_item, LAYOUT_NGBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ng_grid_item, LAYOUT_NGGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ng_land_item, LAYOUT_NGLANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_item, LAYOUT_NOTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_ad_item, LAYOUT_NOVELADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_chapter_item, LAYOUT_NOVELCHAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_item, LAYOUT_NOVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_search_content_item, LAYOUT_NOVELSEARCHCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_title_item, LAYOUT_NOVELTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_ad_tip, LAYOUT_POPUPADTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_avatar, LAYOUT_POPUPAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_change_novel, LAYOUT_POPUPCHANGENOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_edit_comment, LAYOUT_POPUPEDITCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_exchange, LAYOUT_POPUPEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_exit, LAYOUT_POPUPEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_intro, LAYOUT_POPUPINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_invitation, LAYOUT_POPUPINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_notice, LAYOUT_POPUPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_send_dm, LAYOUT_POPUPSENDDM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_source, LAYOUT_POPUPSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_update, LAYOUT_POPUPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_withdraw, LAYOUT_POPUPWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_withdraw_detail, LAYOUT_POPUPWITHDRAWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_item, LAYOUT_QUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_item, LAYOUT_RANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_user_item, LAYOUT_RECORDUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_item, LAYOUT_SEARCHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_title_item, LAYOUT_SEARCHHISTORYTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_recommend_item, LAYOUT_SEARCHRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_title_item, LAYOUT_SEARCHTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_popup, LAYOUT_SERIESPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_right_popup, LAYOUT_SERIESRIGHTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_chapter_item, LAYOUT_SOURCECHAPTERITEM);
    // source_item maps to 151, the first entry whose binding is built in the group-3 switch of
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_item, LAYOUT_SOURCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_details_item, LAYOUT_TOPICDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_item, LAYOUT_TOPICITEM);
    // This is the last of the 154 puts. Different layout names have different resource ids, so no
    // put overwrites an earlier one and the table ends with 154 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_gird_item, LAYOUT_USERGIRDITEM);
  }

  /**
   * Builds the binding for local ids 101 to 150, the third group of getDataBinder, using the tag
   * that getDataBinder has already checked for null. Each case accepts only the exact string
   * "layout/<name>_0" and otherwise throws IllegalArgumentException with the layout name and the
   * received tag. A null tag, possible if this public method is called directly, fails the equals
   * test and throws the same way.
   */
  public final ViewDataBinding getDataBinderForLocalIds101To150(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The cases are the local constants 101 through 150 in ascending order, one for each id: 50
    // cases in all.
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMMSGLEFT: {
        // Calling equals on the literal rather than on tag means tag is never dereferenced. A null
        // tag therefore gives false and reaches the throw below, instead of a
        // NullPointerException.
        if ("layout/item_msg_left_0".equals(tag)) {
          // When the tag matches, a new binding instance is made on each call, wrapping the given
          // view with the given component. Nothing is cached between calls.
          return new ItemMsgLeftBindingImpl(bindingComponent, view);
        }
        // Throwing, rather than returning null, stops here a view from a different layout. A null
        // result would instead read as "unknown layout". The message shows the tag actually found.
        throw new IllegalArgumentException("The tag for item_msg_left is invalid. Received: " + tag);
      }
      // Local id 102, group (102 - 1) / 50 = 2. The left and right message layouts each need their
      // own tag, so a view from one is rejected by the other's case.
      case  LAYOUT_ITEMMSGRIGHT: {
        if ("layout/item_msg_right_0".equals(tag)) {
          return new ItemMsgRightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARSE: {
        if ("layout/item_parse_0".equals(tag)) {
          return new ItemParseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_parse is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMEND: {
        if ("layout/item_recommend_0".equals(tag)) {
          return new ItemRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORD: {
        if ("layout/item_record_0".equals(tag)) {
          return new ItemRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERIES: {
        if ("layout/item_series_0".equals(tag)) {
          return new ItemSeriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_series is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERIESPOPUP: {
        if ("layout/item_series_popup_0".equals(tag)) {
          return new ItemSeriesPopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_series_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERIESRIGHTPOPUP: {
        if ("layout/item_series_right_popup_0".equals(tag)) {
          return new ItemSeriesRightPopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_series_right_popup is invalid. Received: " + tag);
      }
      // item_source (109) and item_source_tab (110) are separate cases. The tag
      // "layout/item_source_0" does not equal "layout/item_source_tab_0", so a prefix overlap
      // causes no false match.
      case  LAYOUT_ITEMSOURCE: {
        if ("layout/item_source_0".equals(tag)) {
          return new ItemSourceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_source is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOURCETAB: {
        if ("layout/item_source_tab_0".equals(tag)) {
          return new ItemSourceTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_source_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIP: {
        if ("layout/item_tip_0".equals(tag)) {
          return new ItemTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOGROUP: {
        if ("layout/item_video_group_0".equals(tag)) {
          return new ItemVideoGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_video_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWELFARE: {
        if ("layout/item_welfare_0".equals(tag)) {
          return new ItemWelfareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWITHDRAWRECORD: {
        if ("layout/item_withdraw_record_0".equals(tag)) {
          return new ItemWithdrawRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_withdraw_record is invalid. Received: " + tag);
      }
      // Local id 115. The expected tag repeats "layout" because the layout name itself begins with
      // it: "layout/" + "layout_ad_control_view" + "_0".
      case  LAYOUT_LAYOUTADCONTROLVIEW: {
        if ("layout/layout_ad_control_view_0".equals(tag)) {
          return new LayoutAdControlViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ad_control_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEITEM: {
        if ("layout/live_item_0".equals(tag)) {
          return new LiveItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOOKADITEM: {
        if ("layout/look_ad_item_0".equals(tag)) {
          return new LookAdItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for look_ad_item is invalid. Received: " + tag);
      }
      // Ids 118 to 120 are the three ng_ layouts. Each builds its own binding class from a tag
      // that differs only in the middle word.
      case  LAYOUT_NGBANNERITEM: {
        if ("layout/ng_banner_item_0".equals(tag)) {
          return new NgBannerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_banner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NGGRIDITEM: {
        if ("layout/ng_grid_item_0".equals(tag)) {
          return new NgGridItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NGLANDITEM: {
        if ("layout/ng_land_item_0".equals(tag)) {
          return new NgLandItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_land_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTICEITEM: {
        if ("layout/notice_item_0".equals(tag)) {
          return new NoticeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notice_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOVELADITEM: {
        if ("layout/novel_ad_item_0".equals(tag)) {
          return new NovelAdItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for novel_ad_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOVELCHAPTERITEM: {
        if ("layout/novel_chapter_item_0".equals(tag)) {
          return new NovelChapterItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for novel_chapter_item is invalid. Received: " + tag);
      }
      // novel_item (124) sits between novel_chapter_item (123) and novel_search_content_item
      // (125). Equality on the whole string means none of the three accepts another's tag.
      case  LAYOUT_NOVELITEM: {
        if ("layout/novel_item_0".equals(tag)) {
          return new NovelItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for novel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOVELSEARCHCONTENTITEM: {
        if ("layout/novel_search_content_item_0".equals(tag)) {
          return new NovelSearchContentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for novel_search_content_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOVELTITLEITEM: {
        if ("layout/novel_title_item_0".equals(tag)) {
          return new NovelTitleItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for novel_title_item is invalid. Received: " + tag);
      }
      // Local id 127, the first popup_ layout. The popup cases continue up to
      // popup_withdraw_detail at 140.
      case  LAYOUT_POPUPADTIP: {
        if ("layout/popup_ad_tip_0".equals(tag)) {
          return new PopupAdTipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_ad_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPAVATAR: {
        if ("layout/popup_avatar_0".equals(tag)) {
          return new PopupAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCHANGENOVEL: {
        if ("layout/popup_change_novel_0".equals(tag)) {
          return new PopupChangeNovelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_change_novel is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPEDITCOMMENT: {
        if ("layout/popup_edit_comment_0".equals(tag)) {
          return new PopupEditCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_edit_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPEXCHANGE: {
        if ("layout/popup_exchange_0".equals(tag)) {
          return new PopupExchangeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPEXIT: {
        if ("layout/popup_exit_0".equals(tag)) {
          return new PopupExitBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPINTRO: {
        if ("layout/popup_intro_0".equals(tag)) {
          return new PopupIntroBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPINVITATION: {
        if ("layout/popup_invitation_0".equals(tag)) {
          return new PopupInvitationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPNOTICE: {
        if ("layout/popup_notice_0".equals(tag)) {
          return new PopupNoticeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSENDDM: {
        if ("layout/popup_send_dm_0".equals(tag)) {
          return new PopupSendDmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_send_dm is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSOURCE: {
        if ("layout/popup_source_0".equals(tag)) {
          return new PopupSourceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_source is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPUPDATE: {
        if ("layout/popup_update_0".equals(tag)) {
          return new PopupUpdateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_update is invalid. Received: " + tag);
      }
      // popup_withdraw (139) and popup_withdraw_detail (140) have tags where one string is the
      // other plus "_detail". Exact equals keeps them apart.
      case  LAYOUT_POPUPWITHDRAW: {
        if ("layout/popup_withdraw_0".equals(tag)) {
          return new PopupWithdrawBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWITHDRAWDETAIL: {
        if ("layout/popup_withdraw_detail_0".equals(tag)) {
          return new PopupWithdrawDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_withdraw_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONITEM: {
        if ("layout/question_item_0".equals(tag)) {
          return new QuestionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for question_item is invalid. Received: " + tag);
      }
      // Local id 142, group (142 - 1) / 50 = 2, the same group as every other case in this method.
      case  LAYOUT_RANKITEM: {
        if ("layout/rank_item_0".equals(tag)) {
          return new RankItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDUSERITEM: {
        if ("layout/record_user_item_0".equals(tag)) {
          return new RecordUserItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for record_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHHISTORYITEM: {
        if ("layout/search_history_item_0".equals(tag)) {
          return new SearchHistoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHHISTORYTITLEITEM: {
        if ("layout/search_history_title_item_0".equals(tag)) {
          return new SearchHistoryTitleItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_history_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRECOMMENDITEM: {
        if ("layout/search_recommend_item_0".equals(tag)) {
          return new SearchRecommendItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHTITLEITEM: {
        if ("layout/search_title_item_0".equals(tag)) {
          return new SearchTitleItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_title_item is invalid. Received: " + tag);
      }
      // series_popup (148) is a different layout from item_series_popup (107), which is handled
      // further up in this same method.
      case  LAYOUT_SERIESPOPUP: {
        if ("layout/series_popup_0".equals(tag)) {
          return new SeriesPopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for series_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_SERIESRIGHTPOPUP: {
        if ("layout/series_right_popup_0".equals(tag)) {
          return new SeriesRightPopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for series_right_popup is invalid. Received: " + tag);
      }
      // Local id 150, the last case. After it the switch has covered every id from 101 to 150.
      case  LAYOUT_SOURCECHAPTERITEM: {
        if ("layout/source_chapter_item_0".equals(tag)) {
          return new SourceChapterItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for source_chapter_item is invalid. Received: " + tag);
      }
    }
    // Null is returned for an id with no case here, such as 100 or 151. getDataBinder only passes
    // ids 101 to 150, each of which has a case above.
    return null;
  }

  /**
   * Returns a new list on each call, presized to its six entries. The list holds the mapper of the
   * data binding base adapters module and those of five other modules. The data binding runtime
   * combines these mappers with this one for layouts and variable ids this class does not hold.
   * The list order is the order of the adds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.engine.DataBinderMapperImpl());
    result.add(new com.core.video.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.quaterex.DataBinderMapperImpl());
    result.add(new com.lanrorex.novel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a resource id and the root view inflated from it into the matching binding. The id is
   * translated through INTERNAL_LAYOUT_ID_LOOKUP, the view must carry a non-null tag, the group is
   * picked from the local id, and that group's code builds the binding or throws on a tag
   * mismatch. For example, R.layout.activity_main gives 23, group (23 - 1) / 50 = 0, and the tag
   * must be "layout/activity_main_0".
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout missing from the table gives 0 here, because SparseIntArray.get falls back to 0 for
    // an absent key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only local ids 1 to 154 pass this test. For 0, every check is skipped, the tag check
    // included, and the method returns null at its end.
    if(localizedLayoutId > 0) {
      // The tag is read once and the same value is used by every comparison and by the third
      // group's method. It is final so no branch can replace it.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to a case, so this throws a
        // RuntimeException before any group is tried. Unknown layouts never reach this check.
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are dispatched in groups of 50.
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Group 0 holds ids 1 to 50, from LAYOUT_ACTIVITYABOUT to LAYOUT_CLASSIFYITEM, all handled
      // in the switch below.
      if (groupIndex == 0) {
        switch(localizedLayoutId) {
          // Local id 1. Every case in this switch has the same shape: build the binding if the tag
          // equals the one string, otherwise throw with the layout name and the received tag.
          case  LAYOUT_ACTIVITYABOUT: {
            // The tag must equal the whole string, including the "layout/" prefix and the "_0"
            // suffix. A tag from any other layout fails here.
            if ("layout/activity_about_0".equals(tag)) {
              return new ActivityAboutBindingImpl(bindingComponent, view);
            }
            // The exception ends the call rather than letting the method fall through to return
            // null. So a mismatched view is reported, not treated as an unknown layout.
            throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYACCOUNTRECORD: {
            if ("layout/activity_account_record_0".equals(tag)) {
              return new ActivityAccountRecordBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_account_record is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
            if ("layout/activity_change_password_0".equals(tag)) {
              return new ActivityChangePasswordBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCLASSIFY: {
            if ("layout/activity_classify_0".equals(tag)) {
              return new ActivityClassifyBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOLLECT: {
            if ("layout/activity_collect_0".equals(tag)) {
              return new ActivityCollectBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOMICDETAILS: {
            if ("layout/activity_comic_details_0".equals(tag)) {
              return new ActivityComicDetailsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_comic_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOMICLIST: {
            if ("layout/activity_comic_list_0".equals(tag)) {
              return new ActivityComicListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_comic_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOMICSEARCH: {
            if ("layout/activity_comic_search_0".equals(tag)) {
              return new ActivityComicSearchBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_comic_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCONTACT: {
            if ("layout/activity_contact_0".equals(tag)) {
              return new ActivityContactBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDISCLAIMER: {
            if ("layout/activity_disclaimer_0".equals(tag)) {
              return new ActivityDisclaimerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_disclaimer is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDOWN: {
            if ("layout/activity_down_0".equals(tag)) {
              return new ActivityDownBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_down is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFEEDBACK: {
            if ("layout/activity_feedback_0".equals(tag)) {
              return new ActivityFeedbackBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
          }
          // Local id 13, group (13 - 1) / 50 = 0. Like every case here, it builds only its own
          // binding class.
          case  LAYOUT_ACTIVITYFIRST: {
            if ("layout/activity_first_0".equals(tag)) {
              return new ActivityFirstBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_first is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFULL: {
            if ("layout/activity_full_0".equals(tag)) {
              return new ActivityFullBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_full is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGAME: {
            if ("layout/activity_game_0".equals(tag)) {
              return new ActivityGameBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGAMEWEB: {
            if ("layout/activity_game_web_0".equals(tag)) {
              return new ActivityGameWebBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_game_web is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYINVITELIST: {
            if ("layout/activity_invite_list_0".equals(tag)) {
              return new ActivityInviteListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_invite_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLIUYAN: {
            if ("layout/activity_liuyan_0".equals(tag)) {
              return new ActivityLiuyanBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_liuyan is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLIVE: {
            if ("layout/activity_live_0".equals(tag)) {
              return new ActivityLiveBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOCAL: {
            if ("layout/activity_local_0".equals(tag)) {
              return new ActivityLocalBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_local is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          // activity_login_register (22) follows activity_login (21). The two tags share a prefix,
          // but exact equality keeps either from matching the other's view.
          case  LAYOUT_ACTIVITYLOGINREGISTER: {
            if ("layout/activity_login_register_0".equals(tag)) {
              return new ActivityLoginRegisterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_register is invalid. Received: " + tag);
          }
          // Local id 23, the activity_main layout, group (23 - 1) / 50 = 0.
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMORE: {
            if ("layout/activity_more_0".equals(tag)) {
              return new ActivityMoreBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOTICE: {
            if ("layout/activity_notice_0".equals(tag)) {
              return new ActivityNoticeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOVEL: {
            if ("layout/activity_novel_0".equals(tag)) {
              return new ActivityNovelBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_novel is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOVELDETAIL: {
            if ("layout/activity_novel_detail_0".equals(tag)) {
              return new ActivityNovelDetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_novel_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOVELLIST: {
            if ("layout/activity_novel_list_0".equals(tag)) {
              return new ActivityNovelListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_novel_list is invalid. Received: " + tag);
          }
          // Ids 26 to 29 are the four novel activities. Each case names a different binding class,
          // so the tag decides which one is built.
          case  LAYOUT_ACTIVITYNOVELREAD: {
            if ("layout/activity_novel_read_0".equals(tag)) {
              return new ActivityNovelReadBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_novel_read is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPERSON: {
            if ("layout/activity_person_0".equals(tag)) {
              return new ActivityPersonBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_person is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPLAY: {
            if ("layout/activity_play_0".equals(tag)) {
              return new ActivityPlayBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPLAYERSHORT: {
            if ("layout/activity_player_short_0".equals(tag)) {
              return new ActivityPlayerShortBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_player_short is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPRIVACY: {
            if ("layout/activity_privacy_0".equals(tag)) {
              return new ActivityPrivacyBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRANK: {
            if ("layout/activity_rank_0".equals(tag)) {
              return new ActivityRankBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREADCOMIC: {
            if ("layout/activity_read_comic_0".equals(tag)) {
              return new ActivityReadComicBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_read_comic is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRECORD: {
            if ("layout/activity_record_0".equals(tag)) {
              return new ActivityRecordBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGISTER: {
            if ("layout/activity_register_0".equals(tag)) {
              return new ActivityRegisterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCH: {
            if ("layout/activity_search_0".equals(tag)) {
              return new ActivitySearchBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCHBOOK: {
            if ("layout/activity_search_book_0".equals(tag)) {
              return new ActivitySearchBookBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_book is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSHARE: {
            if ("layout/activity_share_0".equals(tag)) {
              return new ActivityShareBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSHORT: {
            if ("layout/activity_short_0".equals(tag)) {
              return new ActivityShortBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_short is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTOPICDETAILS: {
            if ("layout/activity_topic_details_0".equals(tag)) {
              return new ActivityTopicDetailsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_topic_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWELFARES: {
            if ("layout/activity_welfares_0".equals(tag)) {
              return new ActivityWelfaresBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_welfares is invalid. Received: " + tag);
          }
          // Local id 44, the last activity_ layout. The cases that follow in this group are for
          // non-activity layouts.
          case  LAYOUT_ACTIVITYWITHDRAWRECORD: {
            if ("layout/activity_withdraw_record_0".equals(tag)) {
              return new ActivityWithdrawRecordBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_withdraw_record is invalid. Received: " + tag);
          }
          // Local id 45. banner_home is distinct from home_banner (79), whose case is in the next
          // switch.
          case  LAYOUT_BANNERHOME: {
            if ("layout/banner_home_0".equals(tag)) {
              return new BannerHomeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for banner_home is invalid. Received: " + tag);
          }
          case  LAYOUT_CHANGESOURCEPOPUP: {
            if ("layout/change_source_popup_0".equals(tag)) {
              return new ChangeSourcePopupBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for change_source_popup is invalid. Received: " + tag);
          }
          case  LAYOUT_CHAPTERITEM: {
            if ("layout/chapter_item_0".equals(tag)) {
              return new ChapterItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for chapter_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CHAPTERPOPUP: {
            if ("layout/chapter_popup_0".equals(tag)) {
              return new ChapterPopupBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for chapter_popup is invalid. Received: " + tag);
          }
          case  LAYOUT_CHAPTERPOPUPITEM: {
            if ("layout/chapter_popup_item_0".equals(tag)) {
              return new ChapterPopupItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for chapter_popup_item is invalid. Received: " + tag);
          }
          // Local id 50, the last case in group 0. classify_type_item (51) is built in the second
          // switch, not here.
          case  LAYOUT_CLASSIFYITEM: {
            if ("layout/classify_item_0".equals(tag)) {
              return new ClassifyItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for classify_item is invalid. Received: " + tag);
          }
        }
        // Leaving the switch without a matching case returns null, the same answer as for an
        // unknown layout. Each id from 1 to 50 has a case above.
        return null;
      }
      // Group 1 holds ids 51 to 100: (51 - 1) / 50 and (100 - 1) / 50 both give 1.
      if (groupIndex == 1) {
        switch(localizedLayoutId) {
          // Local id 51, the first case of this group and the layout right after classify_item in
          // alphabetical order.
          case  LAYOUT_CLASSIFYTYPEITEM: {
            if ("layout/classify_type_item_0".equals(tag)) {
              return new ClassifyTypeItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for classify_type_item is invalid. Received: " + tag);
          }
          case  LAYOUT_COMICCONTENTITEM: {
            if ("layout/comic_content_item_0".equals(tag)) {
              return new ComicContentItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for comic_content_item is invalid. Received: " + tag);
          }
          case  LAYOUT_COMICITEM: {
            if ("layout/comic_item_0".equals(tag)) {
              return new ComicItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for comic_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DETAILSHEADER: {
            if ("layout/details_header_0".equals(tag)) {
              return new DetailsHeaderBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for details_header is invalid. Received: " + tag);
          }
          case  LAYOUT_DMCOLORITEM: {
            if ("layout/dm_color_item_0".equals(tag)) {
              return new DmColorItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dm_color_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DMCOMMENTITEM: {
            if ("layout/dm_comment_item_0".equals(tag)) {
              return new DmCommentItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dm_comment_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DOWNPOPUP: {
            if ("layout/down_popup_0".equals(tag)) {
              return new DownPopupBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for down_popup is invalid. Received: " + tag);
          }
          case  LAYOUT_DRAWADITEMVIEW: {
            if ("layout/draw_ad_item_view_0".equals(tag)) {
              return new DrawAdItemViewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for draw_ad_item_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FILETXTITEM: {
            if ("layout/file_txt_item_0".equals(tag)) {
              return new FileTxtItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for file_txt_item is invalid. Received: " + tag);
          }
          // Local id 60, the first fragment_ layout. The fragment cases run to fragment_topic at
          // 77.
          case  LAYOUT_FRAGMENTCOMIC: {
            if ("layout/fragment_comic_0".equals(tag)) {
              return new FragmentComicBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_comic is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOMMENT: {
            if ("layout/fragment_comment_0".equals(tag)) {
              return new FragmentCommentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDETAILS: {
            if ("layout/fragment_details_0".equals(tag)) {
              return new FragmentDetailsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFIND: {
            if ("layout/fragment_find_0".equals(tag)) {
              return new FragmentFindBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGAME: {
            if ("layout/fragment_game_0".equals(tag)) {
              return new FragmentGameBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
          }
          // Local id 65. fragment_home and fragment_home_child (66) are built as different binding
          // classes from different tags.
          case  LAYOUT_FRAGMENTHOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new FragmentHomeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOMECHILD: {
            if ("layout/fragment_home_child_0".equals(tag)) {
              return new FragmentHomeChildBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_child is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINVITELIST: {
            if ("layout/fragment_invite_list_0".equals(tag)) {
              return new FragmentInviteListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_invite_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLIVE: {
            if ("layout/fragment_live_0".equals(tag)) {
              return new FragmentLiveBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
          }
          // fragment_mind (69) and fragment_mine (70) differ by one letter in both the tag and the
          // binding class. Each case accepts only its own string.
          case  LAYOUT_FRAGMENTMIND: {
            if ("layout/fragment_mind_0".equals(tag)) {
              return new FragmentMindBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mind is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMINE: {
            if ("layout/fragment_mine_0".equals(tag)) {
              return new FragmentMineBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
          }
          // fragment_new_share (71) and fragment_share (74) each need their exact tag;
          // "layout/fragment_share_0" is not a match here.
          case  LAYOUT_FRAGMENTNEWSHARE: {
            if ("layout/fragment_new_share_0".equals(tag)) {
              return new FragmentNewShareBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_share is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNOVEL: {
            if ("layout/fragment_novel_0".equals(tag)) {
              return new FragmentNovelBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_novel is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRANK: {
            if ("layout/fragment_rank_0".equals(tag)) {
              return new FragmentRankBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHARE: {
            if ("layout/fragment_share_0".equals(tag)) {
              return new FragmentShareBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHORT: {
            if ("layout/fragment_short_0".equals(tag)) {
              return new FragmentShortBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_short is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSYSTEM: {
            if ("layout/fragment_system_0".equals(tag)) {
              return new FragmentSystemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_system is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOPIC: {
            if ("layout/fragment_topic_0".equals(tag)) {
              return new FragmentTopicBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
          }
          case  LAYOUT_GAMEITEM: {
            if ("layout/game_item_0".equals(tag)) {
              return new GameItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for game_item is invalid. Received: " + tag);
          }
          // Local id 79. home_banner is separate from banner_home (45), which group 0 handles.
          case  LAYOUT_HOMEBANNER: {
            if ("layout/home_banner_0".equals(tag)) {
              return new HomeBannerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMECOMMON: {
            if ("layout/home_common_0".equals(tag)) {
              return new HomeCommonBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_common is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEHOT: {
            if ("layout/home_hot_0".equals(tag)) {
              return new HomeHotBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hot is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEHOTITEM: {
            if ("layout/home_hot_item_0".equals(tag)) {
              return new HomeHotItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_hot_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEITEM: {
            if ("layout/home_item_0".equals(tag)) {
              return new HomeItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMELIKEITEM: {
            if ("layout/home_like_item_0".equals(tag)) {
              return new HomeLikeItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_like_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMETAG: {
            if ("layout/home_tag_0".equals(tag)) {
              return new HomeTagBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_tag is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMETITLEITEM: {
            if ("layout/home_title_item_0".equals(tag)) {
              return new HomeTitleItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_title_item is invalid. Received: " + tag);
          }
          case  LAYOUT_INVITEITEM: {
            if ("layout/invite_item_0".equals(tag)) {
              return new InviteItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for invite_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMACCOUNTRECORD: {
            if ("layout/item_account_record_0".equals(tag)) {
              return new ItemAccountRecordBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_account_record is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMAVATAR: {
            if ("layout/item_avatar_0".equals(tag)) {
              return new ItemAvatarBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOLLECT: {
            if ("layout/item_collect_0".equals(tag)) {
              return new ItemCollectBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_collect is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOMICRECORD: {
            if ("layout/item_comic_record_0".equals(tag)) {
              return new ItemComicRecordBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_comic_record is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOMMENT: {
            if ("layout/item_comment_0".equals(tag)) {
              return new ItemCommentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTENT: {
            if ("layout/item_content_0".equals(tag)) {
              return new ItemContentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDOWN: {
            if ("layout/item_down_0".equals(tag)) {
              return new ItemDownBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_down is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHISTORY: {
            if ("layout/item_history_0".equals(tag)) {
              return new ItemHistoryBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHISTORYCHILD: {
            if ("layout/item_history_child_0".equals(tag)) {
              return new ItemHistoryChildBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_history_child is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOT: {
            if ("layout/item_hot_0".equals(tag)) {
              return new ItemHotBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_hot is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOTCHILD: {
            if ("layout/item_hot_child_0".equals(tag)) {
              return new ItemHotChildBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_hot_child is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMINERECORD: {
            if ("layout/item_mine_record_0".equals(tag)) {
              return new ItemMineRecordBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_mine_record is invalid. Received: " + tag);
          }
          // Local id 100, the last case of group 1. item_msg_left and item_msg_right (101, 102)
          // fall into group 2.
          case  LAYOUT_ITEMMSG: {
            if ("layout/item_msg_0".equals(tag)) {
              return new ItemMsgBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
          }
        }
        // Null again means no case matched. Each id from 51 to 100 has one above.
        return null;
      }
      // Group 2 holds ids 101 to 150. They are handed to a separate method that makes the same tag
      // checks, and its result, null included, is returned unchanged.
      if (groupIndex == 2) {
        // The tag already checked for null is passed on, so the helper does not read the view's
        // tag again.
        return getDataBinderForLocalIds101To150(bindingComponent, view, localizedLayoutId, tag);
      }
      // Group 3 holds ids 151 to 154: (151 - 1) / 50 = 3 and (154 - 1) / 50 = 3.
      if (groupIndex == 3) {
        switch(localizedLayoutId) {
          // Local id 151. source_item is distinct from source_chapter_item (150) in group 2 and
          // from item_source (109).
          case  LAYOUT_SOURCEITEM: {
            if ("layout/source_item_0".equals(tag)) {
              return new SourceItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for source_item is invalid. Received: " + tag);
          }
          // Local id 152. topic_details_item and topic_item (153) have separate tags and classes.
          case  LAYOUT_TOPICDETAILSITEM: {
            if ("layout/topic_details_item_0".equals(tag)) {
              return new TopicDetailsItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for topic_details_item is invalid. Received: " + tag);
          }
          case  LAYOUT_TOPICITEM: {
            if ("layout/topic_item_0".equals(tag)) {
              return new TopicItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for topic_item is invalid. Received: " + tag);
          }
          // Local id 154, the highest. The layout name is used as spelled, in both the tag string
          // and the binding class name.
          case  LAYOUT_USERGIRDITEM: {
            if ("layout/user_gird_item_0".equals(tag)) {
              return new UserGirdItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for user_gird_item is invalid. Received: " + tag);
          }
        }
        // With four cases, this switch covers every id from 151 to 154.
        return null;
      }
    }
    // Reached for a layout id that is not in INTERNAL_LAYOUT_ID_LOOKUP. In that case no tag was
    // read or checked.
    return null;
  }

  /**
   * Turns a root tag such as "layout/activity_main_0" back into R.layout.activity_main through
   * InnerLayoutIdLookup. Both a null tag and an unknown tag give 0, so a caller cannot tell these
   * cases apart. 0 is the not-found answer.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap would return null for a null key too. This early return gives the same 0 without
    // doing the lookup.
    if (tag == null) {
      return 0;
    }
    // Lookup is by the whole string. The keys are the 154 tags that the getDataBinder cases
    // accept, each ending in "_0".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when it is non-null, so a missing key cannot cause a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout given as several root views. It returns null for a null or empty array
   * and for an unknown layout. For a known layout it requires a tag on the first view and throws
   * RuntimeException if there is none. No branch builds a binding, so whenever it returns, the
   * result is null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The array is checked first, so views[0] below cannot be out of bounds or dereference a null
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the name of a binding variable id from InnerBrLookup, for example 27 gives "name" and
   * 0 gives "_all". SparseArray.get returns null for any id outside 0 to 47.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds 48 binding variable names, keyed 0 to 47. After "_all" at 0 the names are in sorted
   * order, so "bean" is 1 and "web" is 47. Being a nested class, it is initialized on first use,
   * not when the outer class loads.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 48 matches the 48 puts below, so the array is filled without growing.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(48);

    static {
      // Key 0 is "_all". The other keys follow the sorted names: for example "chapterName" is 4,
      // just before "chapterUrl" at 5.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "book");
      sKeys.put(3, "category");
      sKeys.put(4, "chapterName");
      sKeys.put(5, "chapterUrl");
      sKeys.put(6, "checked");
      sKeys.put(7, "color");
      sKeys.put(8, "comicTitle");
      sKeys.put(9, "count");
      sKeys.put(10, "countEnabled");
      sKeys.put(11, "ctrl");
      sKeys.put(12, "ctrlEnabled");
      sKeys.put(13, "curTime");
      sKeys.put(14, "data");
      sKeys.put(15, "delCount");
      sKeys.put(16, "dmImg");
      sKeys.put(17, "downImgId");
      sKeys.put(18, "downState");
      sKeys.put(19, "duration");
      sKeys.put(20, "fileCheck");
      sKeys.put(21, "fileNum");
      sKeys.put(22, "img");
      sKeys.put(23, "invite");
      sKeys.put(24, "lastChapter");
      sKeys.put(25, "list");
      // Key 26 is the one-letter name "m", placed between "list" (25) and "name" (27) by the
      // sorting.
      sKeys.put(26, "m");
      sKeys.put(27, "name");
      sKeys.put(28, "num");
      sKeys.put(29, "progress");
      sKeys.put(30, "read");
      sKeys.put(31, "rootName");
      sKeys.put(32, "select");
      sKeys.put(33, "selectParse");
      sKeys.put(34, "selectSource");
      sKeys.put(35, "showCheck");
      sKeys.put(36, "size");
      sKeys.put(37, "sourceName");
      sKeys.put(38, "stateImg");
      sKeys.put(39, "stateName");
      sKeys.put(40, "subscription");
      sKeys.put(41, "timePos");
      sKeys.put(42, "tip");
      sKeys.put(43, "type");
      sKeys.put(44, "user");
      sKeys.put(45, "version");
      // Key 46. Ids must match the ones the binding classes use, since a wrong pairing would
      // report a different name for the same id.
      sKeys.put(46, "viewModel");
      // Key 47 is the last. Any id of 48 or more has no entry and yields null.
      sKeys.put(47, "web");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder: it maps each accepted root tag string to its
   * resource id, and getLayoutId reads it. As a nested class it is initialized on the first
   * getLayoutId call that gets past the null check.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * new HashMap(154) rounds its table up to 256 buckets. The resize threshold, 256 × 0.75 = 192,
     * is above the 154 entries, so filling the map never rehashes.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(154);

    static {
      // Keys use the same strings that the getDataBinder cases compare against. If a layout's tag
      // differs between the two places, getLayoutId could resolve a tag that getDataBinder then
      // rejects, or the reverse.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_record_0", R.layout.activity_account_record);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_classify_0", R.layout.activity_classify);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_comic_details_0", R.layout.activity_comic_details);
      sKeys.put("layout/activity_comic_list_0", R.layout.activity_comic_list);
      sKeys.put("layout/activity_comic_search_0", R.layout.activity_comic_search);
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_disclaimer_0", R.layout.activity_disclaimer);
      sKeys.put("layout/activity_down_0", R.layout.activity_down);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_first_0", R.layout.activity_first);
      sKeys.put("layout/activity_full_0", R.layout.activity_full);
      sKeys.put("layout/activity_game_0", R.layout.activity_game);
      sKeys.put("layout/activity_game_web_0", R.layout.activity_game_web);
      sKeys.put("layout/activity_invite_list_0", R.layout.activity_invite_list);
      sKeys.put("layout/activity_liuyan_0", R.layout.activity_liuyan);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_local_0", R.layout.activity_local);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_register_0", R.layout.activity_login_register);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_more_0", R.layout.activity_more);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_novel_0", R.layout.activity_novel);
      sKeys.put("layout/activity_novel_detail_0", R.layout.activity_novel_detail);
      sKeys.put("layout/activity_novel_list_0", R.layout.activity_novel_list);
      sKeys.put("layout/activity_novel_read_0", R.layout.activity_novel_read);
      sKeys.put("layout/activity_person_0", R.layout.activity_person);
      sKeys.put("layout/activity_play_0", R.layout.activity_play);
      sKeys.put("layout/activity_player_short_0", R.layout.activity_player_short);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_rank_0", R.layout.activity_rank);
      sKeys.put("layout/activity_read_comic_0", R.layout.activity_read_comic);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_book_0", R.layout.activity_search_book);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_short_0", R.layout.activity_short);
      sKeys.put("layout/activity_topic_details_0", R.layout.activity_topic_details);
      sKeys.put("layout/activity_welfares_0", R.layout.activity_welfares);
      sKeys.put("layout/activity_withdraw_record_0", R.layout.activity_withdraw_record);
      // banner_home's tag maps back to R.layout.banner_home, which INTERNAL_LAYOUT_ID_LOOKUP turns
      // into local id 45.
      sKeys.put("layout/banner_home_0", R.layout.banner_home);
      sKeys.put("layout/change_source_popup_0", R.layout.change_source_popup);
      sKeys.put("layout/chapter_item_0", R.layout.chapter_item);
      sKeys.put("layout/chapter_popup_0", R.layout.chapter_popup);
      sKeys.put("layout/chapter_popup_item_0", R.layout.chapter_popup_item);
      sKeys.put("layout/classify_item_0", R.layout.classify_item);
      sKeys.put("layout/classify_type_item_0", R.layout.classify_type_item);
      sKeys.put("layout/comic_content_item_0", R.layout.comic_content_item);
      sKeys.put("layout/comic_item_0", R.layout.comic_item);
      sKeys.put("layout/details_header_0", R.layout.details_header);
      sKeys.put("layout/dm_color_item_0", R.layout.dm_color_item);
      sKeys.put("layout/dm_comment_item_0", R.layout.dm_comment_item);
      sKeys.put("layout/down_popup_0", R.layout.down_popup);
      sKeys.put("layout/draw_ad_item_view_0", R.layout.draw_ad_item_view);
      sKeys.put("layout/file_txt_item_0", R.layout.file_txt_item);
      sKeys.put("layout/fragment_comic_0", R.layout.fragment_comic);
      sKeys.put("layout/fragment_comment_0", R.layout.fragment_comment);
      sKeys.put("layout/fragment_details_0", R.layout.fragment_details);
      sKeys.put("layout/fragment_find_0", R.layout.fragment_find);
      sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_child_0", R.layout.fragment_home_child);
      sKeys.put("layout/fragment_invite_list_0", R.layout.fragment_invite_list);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_mind_0", R.layout.fragment_mind);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_new_share_0", R.layout.fragment_new_share);
      sKeys.put("layout/fragment_novel_0", R.layout.fragment_novel);
      sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
      sKeys.put("layout/fragment_share_0", R.layout.fragment_share);
      sKeys.put("layout/fragment_short_0", R.layout.fragment_short);
      sKeys.put("layout/fragment_system_0", R.layout.fragment_system);
      sKeys.put("layout/fragment_topic_0", R.layout.fragment_topic);
      sKeys.put("layout/game_item_0", R.layout.game_item);
      // home_banner's tag is distinct from banner_home's and resolves to a different resource id.
      sKeys.put("layout/home_banner_0", R.layout.home_banner);
      sKeys.put("layout/home_common_0", R.layout.home_common);
      sKeys.put("layout/home_hot_0", R.layout.home_hot);
      sKeys.put("layout/home_hot_item_0", R.layout.home_hot_item);
      sKeys.put("layout/home_item_0", R.layout.home_item);
      sKeys.put("layout/home_like_item_0", R.layout.home_like_item);
      sKeys.put("layout/home_tag_0", R.layout.home_tag);
      sKeys.put("layout/home_title_item_0", R.layout.home_title_item);
      sKeys.put("layout/invite_item_0", R.layout.invite_item);
      sKeys.put("layout/item_account_record_0", R.layout.item_account_record);
      sKeys.put("layout/item_avatar_0", R.layout.item_avatar);
      sKeys.put("layout/item_collect_0", R.layout.item_collect);
      sKeys.put("layout/item_comic_record_0", R.layout.item_comic_record);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_content_0", R.layout.item_content);
      sKeys.put("layout/item_down_0", R.layout.item_down);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_history_child_0", R.layout.item_history_child);
      sKeys.put("layout/item_hot_0", R.layout.item_hot);
      sKeys.put("layout/item_hot_child_0", R.layout.item_hot_child);
      sKeys.put("layout/item_mine_record_0", R.layout.item_mine_record);
      // "layout/item_msg_0" maps only to R.layout.item_msg. The left and right variants on the
      // next lines have their own keys.
      sKeys.put("layout/item_msg_0", R.layout.item_msg);
      sKeys.put("layout/item_msg_left_0", R.layout.item_msg_left);
      sKeys.put("layout/item_msg_right_0", R.layout.item_msg_right);
      sKeys.put("layout/item_parse_0", R.layout.item_parse);
      sKeys.put("layout/item_recommend_0", R.layout.item_recommend);
      sKeys.put("layout/item_record_0", R.layout.item_record);
      sKeys.put("layout/item_series_0", R.layout.item_series);
      sKeys.put("layout/item_series_popup_0", R.layout.item_series_popup);
      sKeys.put("layout/item_series_right_popup_0", R.layout.item_series_right_popup);
      sKeys.put("layout/item_source_0", R.layout.item_source);
      sKeys.put("layout/item_source_tab_0", R.layout.item_source_tab);
      sKeys.put("layout/item_tip_0", R.layout.item_tip);
      sKeys.put("layout/item_video_group_0", R.layout.item_video_group);
      sKeys.put("layout/item_welfare_0", R.layout.item_welfare);
      sKeys.put("layout/item_withdraw_record_0", R.layout.item_withdraw_record);
      // The key has "layout" twice, as the tag tested in the LAYOUTADCONTROLVIEW case does.
      sKeys.put("layout/layout_ad_control_view_0", R.layout.layout_ad_control_view);
      sKeys.put("layout/live_item_0", R.layout.live_item);
      sKeys.put("layout/look_ad_item_0", R.layout.look_ad_item);
      sKeys.put("layout/ng_banner_item_0", R.layout.ng_banner_item);
      sKeys.put("layout/ng_grid_item_0", R.layout.ng_grid_item);
      sKeys.put("layout/ng_land_item_0", R.layout.ng_land_item);
      sKeys.put("layout/notice_item_0", R.layout.notice_item);
      sKeys.put("layout/novel_ad_item_0", R.layout.novel_ad_item);
      sKeys.put("layout/novel_chapter_item_0", R.layout.novel_chapter_item);
      sKeys.put("layout/novel_item_0", R.layout.novel_item);
      sKeys.put("layout/novel_search_content_item_0", R.layout.novel_search_content_item);
      sKeys.put("layout/novel_title_item_0", R.layout.novel_title_item);
      sKeys.put("layout/popup_ad_tip_0", R.layout.popup_ad_tip);
      sKeys.put("layout/popup_avatar_0", R.layout.popup_avatar);
      sKeys.put("layout/popup_change_novel_0", R.layout.popup_change_novel);
      sKeys.put("layout/popup_edit_comment_0", R.layout.popup_edit_comment);
      sKeys.put("layout/popup_exchange_0", R.layout.popup_exchange);
      sKeys.put("layout/popup_exit_0", R.layout.popup_exit);
      sKeys.put("layout/popup_intro_0", R.layout.popup_intro);
      sKeys.put("layout/popup_invitation_0", R.layout.popup_invitation);
      sKeys.put("layout/popup_notice_0", R.layout.popup_notice);
      sKeys.put("layout/popup_send_dm_0", R.layout.popup_send_dm);
      sKeys.put("layout/popup_source_0", R.layout.popup_source);
      sKeys.put("layout/popup_update_0", R.layout.popup_update);
      sKeys.put("layout/popup_withdraw_0", R.layout.popup_withdraw);
      sKeys.put("layout/popup_withdraw_detail_0", R.layout.popup_withdraw_detail);
      sKeys.put("layout/question_item_0", R.layout.question_item);
      sKeys.put("layout/rank_item_0", R.layout.rank_item);
      sKeys.put("layout/record_user_item_0", R.layout.record_user_item);
      sKeys.put("layout/search_history_item_0", R.layout.search_history_item);
      sKeys.put("layout/search_history_title_item_0", R.layout.search_history_title_item);
      sKeys.put("layout/search_recommend_item_0", R.layout.search_recommend_item);
      sKeys.put("layout/search_title_item_0", R.layout.search_title_item);
      sKeys.put("layout/series_popup_0", R.layout.series_popup);
      sKeys.put("layout/series_right_popup_0", R.layout.series_right_popup);
      sKeys.put("layout/source_chapter_item_0", R.layout.source_chapter_item);
      sKeys.put("layout/source_item_0", R.layout.source_item);
      sKeys.put("layout/topic_details_item_0", R.layout.topic_details_item);
      sKeys.put("layout/topic_item_0", R.layout.topic_item);
      // Entry 154. All key strings are distinct, so the map holds 154 entries and a put replaces
      // nothing.
      sKeys.put("layout/user_gird_item_0", R.layout.user_gird_item);
    }
  }
}
