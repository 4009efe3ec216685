/*
 * Declares the Retrofit calls used through ApiClient.service. Each method returns an unexecuted
 * Call whose JSON body Gson maps to the named bean type, and whose callbacks run on the main
 * thread through ApiClient's executor.
 */
package a1617wan.cynorix.combo.kotlin.api

import a1617wan.cynorix.combo.kotlin.beans.AboutInfo
import a1617wan.cynorix.combo.kotlin.beans.Code
import a1617wan.cynorix.combo.kotlin.beans.CodeString
import a1617wan.cynorix.combo.kotlin.beans.Codes
import a1617wan.cynorix.combo.kotlin.beans.Game
import a1617wan.cynorix.combo.kotlin.beans.GuestLogin
import a1617wan.cynorix.combo.kotlin.beans.Home
import a1617wan.cynorix.combo.kotlin.beans.Launch
import a1617wan.cynorix.combo.kotlin.beans.Sort
import a1617wan.cynorix.combo.kotlin.beans.Text
import a1617wan.cynorix.combo.kotlin.beans.UpdateAppBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The backend calls of the impls. Each takes its "/?ct=..&ac=.." path as the url; calls with
 * arguments post them as a form, like the Java side does.
 */
interface ApiService {

    @GET
    fun getLaunchInfo(@Url url: String): Call<Code<Launch>>

    @FormUrlEncoded
    @POST
    fun getUpdateInfo(@Url url: String, @Field("versionCode") versionCode: Int): Call<Code<UpdateAppBean>>

    @GET
    fun getSorts(@Url url: String): Call<Codes<Sort>>

    @FormUrlEncoded
    @POST
    fun getGames(@Url url: String, @Field("sid") sid: Int, @Field("p") p: Int): Call<Codes<Game>>

    /**
     * Int fields are sent as decimal text, so tab 3 and p 2 go out as tab=3&p=2.
     */
    @FormUrlEncoded
    @POST
    fun getHome(@Url url: String, @Field("type") type: Int, @Field("tab") tab: Int, @Field("p") p: Int): Call<Home>

    @FormUrlEncoded
    @POST
    fun getHomeByImei(@Url url: String, @Field("type") type: Int, @Field("imei") imei: String): Call<Home>

    @FormUrlEncoded
    @POST
    fun guestLogin(@Url url: String, @Field("time") time: Int, @Field("sign") sign: String): Call<GuestLogin>

    @FormUrlEncoded
    @POST
    fun getSearchInfo(@Url url: String, @Field("keyword") keyword: String): Call<Codes<Game>>

    @GET
    fun getHotSearch(@Url url: String): Call<Codes<Text>>

    @GET
    fun getContact(@Url url: String): Call<Code<AboutInfo>>

    /**
     * Form encoding escapes each value, so spaces or symbols in userName or passwd reach the
     * server unchanged.
     */
    @FormUrlEncoded
    @POST
    fun register(
        @Url url: String,
        @Field("user_name") userName: String,
        @Field("passwd") passwd: String,
        @Field("member_id") memberId: String
    ): Call<CodeString>

    @FormUrlEncoded
    @POST
    fun getCoin(@Url url: String, @Field("uid") uid: String): Call<CodeString>
}
