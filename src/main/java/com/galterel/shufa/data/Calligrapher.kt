/*
 * Room entity holding one calligrapher's record, keyed by id, with simplified and traditional name
 * and intro, dynasty, optional avatar and life years.
 */
package com.galterel.shufa.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.account.Dynasty

@Keep
@Entity
data class Calligrapher(
    @PrimaryKey
    val id:Int,
    val name:String,
    val nameCht:String,
    val dynasty: Dynasty,
    val detailDynasty:String,
    val intro:String,
    val introCht:String,
    val avatarUrl:String?=null,
    val az:String,   // 该书法家以什么字母开头的
    val famous:Boolean,
    val birthYear:Int,
    val deathYear:Int)
