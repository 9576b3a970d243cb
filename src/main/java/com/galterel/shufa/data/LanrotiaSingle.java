/*
 * Room entity for the LanrotiaSingle table, keyed by an int id, with int workId and imageId
 * columns plus text and flag columns. Fields marked @Ignore live only in memory and are not
 * columns. toString combines a folder found through LanrotiaTextKt.workOfSingle with fileName.
 * toChineseStructure returns structure as stored or, under a traditional Chinese version setting,
 * its mapped form from FilterOptions.structureMap. A shared EMPTY_SINGLE is built once when the
 * class initializes.
 */
package com.galterel.shufa.data;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.HashMap;

import app.ui.home.FilterOptions;

import app.account.AppSettings;
import app.account.LanrotiaTextKt;
import app.account.CalligraphyStyle;

@Keep
@StabilityInferred(parameters = 0)
@Entity
public class LanrotiaSingle{
    public static final int $stable;
    @PrimaryKey
    private int id;
    private int workId;
    private String fileName = "";
    private int imageId;
    private String imageName;
    private String path;
    private int index;
    private String chars;
    private int strokeCount;
    private String strokes;
    private String components;
    private String mainComponents;
    private String radical;
    private String box;
    private boolean lian;
    private boolean repeat;
    private String structure;
    /**
     * Stored column that starts null, unlike singleFont which the constructor sets to Others.
     */
    private CalligraphyStyle font;
    @Ignore
    private CalligraphyStyle singleFont;
    @Ignore
    private String orgUrl;
    @Ignore
    private String orgThumbnailUrl;
    @Ignore
    private Boolean vip;
    @Ignore
    private Object matched;
    /**
     * Stored column that starts at 0 until setBrokenLevel is called.
     */
    private int brokenLevel;
    /**
     * A shared instance with public setters: changing it through a setter changes what every
     * holder of EMPTY_SINGLE sees.
     */
    public static final LanrotiaSingle EMPTY_SINGLE;
    public static final Companion Companion;

    @Override
    public String toString() {
        // Calls workOfSingle on every toString, so the text depends on what that lookup returns
        // for this row at the time, followed by a hyphen and fileName.
        return LanrotiaTextKt.workOfSingle(this).getFolder() + '-' + this.fileName;
    }

    /**
     * Room builds rows through this constructor before setting columns; imageName, path and chars
     * start empty, fileName is already empty from its initializer, and the ignored singleFont
     * starts at CalligraphyStyle.Others.
     */
    public LanrotiaSingle(){
        this.imageName = "";
        this.path = "";
        this.chars = "";
        this.singleFont = CalligraphyStyle.Others;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getWorkId() {
        return this.workId;
    }

    public final void setWorkId(int workId) {
        this.workId = workId;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final int getImageId() {
        return this.imageId;
    }

    public final void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public final String getImageName() {
        return this.imageName;
    }

    public final void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final String getChars() {
        return this.chars;
    }

    public final void setChars(String chars) {
        this.chars = chars;
    }

    public final int getStrokeCount() {
        return this.strokeCount;
    }

    public final void setStrokeCount(int strokeCount) {
        this.strokeCount = strokeCount;
    }

    public final String getStrokes() {
        return this.strokes;
    }

    public final void setStrokes(String strokes) {
        this.strokes = strokes;
    }

    public final String getComponents() {
        return this.components;
    }

    public final void setComponents(String components) {
        this.components = components;
    }

    public final String getMainComponents() {
        return this.mainComponents;
    }

    public final void setMainComponents(String mainComponents) {
        this.mainComponents = mainComponents;
    }

    public final String getRadical() {
        return this.radical;
    }

    public final void setRadical(String radical) {
        this.radical = radical;
    }

    public final String getBox() {
        return this.box;
    }

    public final void setBox(String box) {
        this.box = box;
    }

    public final boolean getLian() {
        return this.lian;
    }

    public final void setLian(boolean lian) {
        this.lian = lian;
    }

    public final boolean getRepeat() {
        return this.repeat;
    }

    public final void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public final String getStructure() {
        return this.structure;
    }

    public final void setStructure(String structure) {
        this.structure = structure;
    }

    /**
     * Three outcomes: a null structure gives null; when the version setting is not traditional,
     * structure comes back unchanged; otherwise structureMap's entry for it is returned, or
     * structure itself when there is no entry. The setting is read on every call, so one row can
     * give different text after it changes.
     */
    public final String toChineseStructure() {
        String structure = this.structure;
        String result;
        if (structure == null) {
            result = null;
        } else {
            if (!AppSettings.getChineseVersion().isTraditional()) {
                result = structure;
            } else {
                // The getValue() result is cast to HashMap and the entry to String; a value of
                // another type here throws ClassCastException.
                String mapped = (String)((HashMap)FilterOptions.structureMap.getValue()).get(structure);
                String chosen;
                if (mapped != null) {
                    chosen = mapped;
                } else {
                    chosen = structure;
                }

                result = chosen;
            }
        }

        return result;
    }

    public final CalligraphyStyle getFont() {
        return this.font;
    }

    public final void setFont(CalligraphyStyle font) {
        this.font = font;
    }

    public final CalligraphyStyle getSingleFont() {
        return this.singleFont;
    }

    public final void setSingleFont(CalligraphyStyle singleFont) {
        this.singleFont = singleFont;
    }

    public final String getOrgUrl() {
        return this.orgUrl;
    }

    public final void setOrgUrl(String orgUrl) {
        this.orgUrl = orgUrl;
    }

    public final String getOrgThumbnailUrl() {
        return this.orgThumbnailUrl;
    }

    public final void setOrgThumbnailUrl(String orgThumbnailUrl) {
        this.orgThumbnailUrl = orgThumbnailUrl;
    }

    public final Boolean getVip() {
        return this.vip;
    }

    public final void setVip(Boolean vip) {
        this.vip = vip;
    }

    public final Object getMatched() {
        return this.matched;
    }

    public final void setMatched(Object matched) {
        this.matched = matched;
    }

    public final int getBrokenLevel(){
        return brokenLevel;
    }

    public final void setBrokenLevel(int level){
        brokenLevel = level;
    }

    public static final class Companion {
    }

    static {
        $stable = 8;
        Companion = new Companion();
        // Built by the plain constructor and created last in the static block, after Companion, so
        // it carries only constructor defaults: id 0, empty strings for fileName, imageName, path
        // and chars, a null structure and font, and singleFont Others.
        EMPTY_SINGLE = new LanrotiaSingle();
    }
}
