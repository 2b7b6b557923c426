/*
 * Room type converters that turn column values the database cannot hold directly into storable
 * forms and back. CharSequence maps to String, Joda DateTime to a UTC ISO-8601 string,
 * java.util.Date to epoch milliseconds, and each model class or list to a Gson JSON string.
 * Methods come in pairs that must stay inverse, since Room writes with one and reads with the
 * other. Each JSON method builds its own default Gson, so no serializer state is shared between
 * calls.
 */
package com.ixnotor.udimiapp.data;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnotor.udimiapp.affiliates.network.response.AffiliateBanner;
import com.ixnotor.udimiapp.affiliates.network.response.AffiliateCounters;
import com.ixnotor.udimiapp.affiliates.network.response.EarningStatsGraph;
import com.ixnotor.udimiapp.affiliates.network.response.EarningStatsMonth;
import com.ixnotor.udimiapp.affiliates.network.response.TrafficStatsGraph;
import com.ixnotor.udimiapp.affiliates.network.response.TrafficStatsUrl;
import com.ixnotor.udimiapp.chat.model.MessageFileInfo;
import com.ixnotor.udimiapp.chat.model.ReplyInfo;
import com.ixnotor.udimiapp.chat.model.SpecialOfferInfo;
import com.ixnotor.udimiapp.forum.network.response.ForumUser;
import com.ixnotor.udimiapp.friends.network.response.FriendsCount;
import com.ixnotor.udimiapp.model.comment.CommentPart;
import com.ixnotor.udimiapp.model.Person;
import com.ixnotor.udimiapp.model.IxnotorUser;
import com.ixnotor.udimiapp.money.network.response.ResponseMoneyFrozenData;
import com.ixnotor.udimiapp.money.network.response.ResponseMoneyIndexData;
import com.ixnotor.udimiapp.money.network.response.ResponseMoneyRefundData;
import com.ixnotor.udimiapp.navigation.data.NavigationObject;
import com.ixnotor.udimiapp.profile.data.Profile;
import com.ixnotor.udimiapp.search.model.Filter;
import com.ixnotor.udimiapp.soloagenda.network.response.ProgressDataItem;
import com.ixnotor.udimiapp.soloagenda.network.response.ResponseAgenda;
import com.ixnotor.udimiapp.model.SoloFilter;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloInfoProgressData;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;
import com.ixnotor.udimiapp.model.SoloRating;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DataTypeConverter {

    /**
     * Non-static converters like this one need Room to construct the class, which works through
     * its implicit no-arg constructor; a String already is a CharSequence, and null stays null.
     */
    @TypeConverter
    public CharSequence toCharSequence(String src){
        return src;
    }

    @TypeConverter
    public String fromCharSequence(CharSequence src) {
        if (src == null)
            return null;
        // toString drops any spans, so styled text such as a Spannable is stored as its plain
        // characters only.
        return src.toString();
    }


    @TypeConverter
    public String fromDateTime(final DateTime dateTime) {
        // Shifting to UTC first gives every stored value the same offset, so 12:00 at +03:00 is
        // written as 09:00 with a Z suffix; the argument must be non-null.
        return dateTime.withZone(DateTimeZone.UTC).toString();
    }

    @TypeConverter
    public DateTime toDateTime(final String dateTime) {
        // Parses the ISO string back to the same instant, but the result is in the default time
        // zone rather than UTC, so a round trip keeps the instant while its zone can differ.
        return new DateTime(dateTime);
    }

    @TypeConverter
    public static List<String> getStringsListFromString(String rawData) {
        // The anonymous TypeToken subclass keeps List<String> at runtime despite erasure; a null
        // column gives a null list, since Gson returns null for null input.
        Type type = new TypeToken<List<String>>() {
        }.getType();

        // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromStringsList(List<String> strings) {
        return new Gson().toJson(strings);
    }

    @TypeConverter
    public static Object getObjectFromString(String rawData) {
        // With plain Object as the target, Gson builds maps, lists, strings, booleans and doubles,
        // so a stored 5 comes back as 5.0 and custom classes come back as maps.
        Type type = new TypeToken<Object>() {
        }.getType();

        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromObject(Object object) {
        // Gson serializes the runtime class of the argument, but reading it back through
        // getObjectFromString loses that class.
        return new Gson().toJson(object);
    }


    @TypeConverter
    public static Date getDateFromLong(Long value) {
        // Dates are stored as milliseconds since the epoch; null passes through in both
        // directions.
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long getLongFromDate(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static SoloListItem getSoloListItemFromString(String rawData) {
        // The same JSON-with-TypeToken pattern repeats for each model type below; each reader
        // expects the JSON written by its matching writer.
        Type type = new TypeToken<SoloListItem>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String geStringFromSoloListItem(SoloListItem model) {
        // Default Gson leaves null fields out of the written JSON.
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static List<SoloListItem> getSoloListItemListFromString(String rawData) {
        // Single items and lists use separate converters because Room matches converters by
        // declared type; a list column needs this List<SoloListItem> form.
        Type type = new TypeToken<List<SoloListItem>>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromSoloListItemList(List<SoloListItem> model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static ArrayList<SoloFilter> getSoloFiltersListFromString(String rawData) {
        // Asking for ArrayList<SoloFilter> makes Gson build an ArrayList of SoloFilter objects, so
        // the result matches the declared return type.
        Type type = new TypeToken<ArrayList<SoloFilter>>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromSoloFiltersList(ArrayList<SoloFilter> model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static ArrayList<Integer> getIntegerArrayFromString(String rawData) {
        // The Integer token matters: JSON [1,2] becomes Integer values 1 and 2, where an untyped
        // read would give the doubles 1.0 and 2.0.
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromIntegerArray(ArrayList<Integer> array) {
        return new Gson().toJson(array);
    }


    @TypeConverter
    public static SoloRating getSoloRatingFromString(String rawData) {
        Type type = new TypeToken<SoloRating>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromSoloRating(SoloRating model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static SoloInfoProgressData getSoloInfoProgressDataFromString(String rawData) {
        Type type = new TypeToken<SoloInfoProgressData>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromSoloInfoProgressData(SoloInfoProgressData model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static ProgressDataItem getProgressDataItemFromString(String rawData) {
        Type type = new TypeToken<ProgressDataItem>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromProgressDataItem(ProgressDataItem model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static Profile getProfileFromString(String rawData) {
        Type type = new TypeToken<Profile>() {
        }.getType();
        // Profile is stored whole as one JSON string, so fields added to Profile persist without a
        // schema change, while renamed fields are not matched on read.
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromProfile(Profile model) {
        return new Gson().toJson(model);
    }

    //ResponseAgenda

    @TypeConverter
    public static ResponseAgenda.LockAlert getLockAlertFromString(String rawData) {
        // The two lock-alert classes get separate pairs, so a column of one type is never read as
        // the other.
        Type type = new TypeToken<ResponseAgenda.LockAlert>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromLockAlert(ResponseAgenda.LockAlert model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static ResponseAgenda.LockAlertFailed getLockAlertFailedFromString(String rawData) {
        Type type = new TypeToken<ResponseAgenda.LockAlertFailed>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromLockAlertFailed(ResponseAgenda.LockAlertFailed model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static IxnotorUser getIxnotorUserFromString(String rawData) {
        Type type = new TypeToken<IxnotorUser>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromIxnotorUser(IxnotorUser model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static Person getPersonFromString(String rawData) {
        Type type = new TypeToken<Person>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromPerson(Person model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static List<Person> getPersonsListFromString(String rawData) {
        Type type = new TypeToken<List<Person>>() {
        }.getType();
        // An empty JSON array gives an empty list, distinct from the null returned for a null
        // column.
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromPersonsList(List<Person> model) {
        return new Gson().toJson(model);
    }


    @TypeConverter
    public static ForumUser getForumUserFromString(String rawData) {
        Type type = new TypeToken<ForumUser>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromForumUser(ForumUser model) {
        return new Gson().toJson(model);
    }


    //money
    @TypeConverter
    public static ResponseMoneyIndexData getResponseMoneyIndexDataFromString(String rawData) {
        Type type = new TypeToken<ResponseMoneyIndexData>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromResponseMoneyIndexData(ResponseMoneyIndexData model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static ResponseMoneyRefundData getResponseMoneyRefundDataFromString(String rawData) {
        Type type = new TypeToken<ResponseMoneyRefundData>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromResponseMoneyRefundData(ResponseMoneyRefundData model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static ResponseMoneyFrozenData getResponseMoneyFrozenDataFromString(String rawData) {
        Type type = new TypeToken<ResponseMoneyFrozenData>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromResponseMoneyFrozenData(ResponseMoneyFrozenData model) {
        return new Gson().toJson(model);
    }


    @TypeConverter
    public static List<CommentPart> getCommentPartListFromString(String rawData) {
        Type type = new TypeToken<List<CommentPart>>() {
        }.getType();
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromCommentPartList(List<CommentPart> model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static List<NavigationObject> getNavigationObjectsFromString(String rawData) {
        Type type = new TypeToken<List<NavigationObject>>() {
        }.getType();
        // Navigation entries are stored as one JSON array, so the list keeps its order across a
        // round trip.
        return new Gson().fromJson(rawData, type);

    }

    @TypeConverter
    public static String getStringFromNavigationObjects(List<NavigationObject> listObjects) {
        return new Gson().toJson(listObjects);
    }


    // Gson JSON columns of the affiliate, friends, chat and search caches.

    private static <T> T fromJson(String rawData, TypeToken<T> type) {
        // Shared reader for the converters below: callers pass an anonymous TypeToken subclass and
        // the helper takes its Type, matching the explicit-Type pattern above.
        return new Gson().fromJson(rawData, type.getType());
    }

    @TypeConverter
    public static ArrayList<AffiliateBanner> getAffiliateBannerListFromString(String rawData) {
        // The empty braces create the subclass that lets the token capture
        // ArrayList<AffiliateBanner>; a plain new TypeToken would not compile here, since its
        // constructor is protected.
        return fromJson(rawData, new TypeToken<ArrayList<AffiliateBanner>>() {});
    }

    @TypeConverter
    public static String getStringFromAffiliateBannersList(ArrayList<AffiliateBanner> model) {
        // Writers still build a Gson inline; only reading goes through the helper.
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static AffiliateCounters getAffiliateCountersFromString(String rawData) {
        return fromJson(rawData, new TypeToken<AffiliateCounters>() {});
    }

    @TypeConverter
    public static String getStringFromAffiliateCounters(AffiliateCounters model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static EarningStatsGraph getEarningStatsGraphFromString(String rawData) {
        return fromJson(rawData, new TypeToken<EarningStatsGraph>() {});
    }

    @TypeConverter
    public static String getStringFromEarningStatsGraph(EarningStatsGraph model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static ArrayList<EarningStatsMonth> getEarningStatsMonthListFromString(String rawData) {
        return fromJson(rawData, new TypeToken<ArrayList<EarningStatsMonth>>() {});
    }

    @TypeConverter
    public static String getStringFromEarningStatsMonthList(ArrayList<EarningStatsMonth> model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static TrafficStatsGraph getTrafficStatsGraphFromString(String rawData) {
        return fromJson(rawData, new TypeToken<TrafficStatsGraph>() {});
    }

    @TypeConverter
    public static String getStringFromTrafficStatsGraph(TrafficStatsGraph model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static ArrayList<TrafficStatsUrl> getTrafficStatsUrlListFromString(String rawData) {
        return fromJson(rawData, new TypeToken<ArrayList<TrafficStatsUrl>>() {});
    }

    @TypeConverter
    public static String getStringFromTrafficStatsUrlList(ArrayList<TrafficStatsUrl> model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static FriendsCount getFriendsCountFromString(String rawData) {
        return fromJson(rawData, new TypeToken<FriendsCount>() {});
    }

    @TypeConverter
    public static String getStringFromFriendsCount(FriendsCount model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static MessageFileInfo getMessageFileInfoFromString(String rawData) {
        // File, reply and special-offer details each serialize as one JSON object per column.
        return fromJson(rawData, new TypeToken<MessageFileInfo>() {});
    }

    @TypeConverter
    public static String getStringFromMessageFileInfo(MessageFileInfo model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static ReplyInfo getReplyInfoFromString(String rawData) {
        return fromJson(rawData, new TypeToken<ReplyInfo>() {});
    }

    @TypeConverter
    public static String getStringFromReplyInfo(ReplyInfo model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static SpecialOfferInfo getSpecialOfferInfoFromString(String rawData) {
        return fromJson(rawData, new TypeToken<SpecialOfferInfo>() {});
    }

    @TypeConverter
    public static String getStringFromSpecialOfferInfo(SpecialOfferInfo model) {
        return new Gson().toJson(model);
    }

    @TypeConverter
    public static List<Filter> getSearchOptionsListFromString(String rawData) {
        // Filter here is the search model class imported above, not android.widget.Filter.
        return fromJson(rawData, new TypeToken<List<Filter>>() {});
    }

    @TypeConverter
    public static String getStringFromSearchOptionsList(List<Filter> model) {
        return new Gson().toJson(model);
    }
}
