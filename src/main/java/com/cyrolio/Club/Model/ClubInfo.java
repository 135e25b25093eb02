/*
 * Holds the details of one club as plain private fields with getters and setters, with no checks
 * or derived values. It is Serializable, so it can be passed whole between components, and every
 * object stored in its lists must also be serializable or writing it fails. No serialVersionUID is
 * declared, so the runtime computes one from the class shape, and adding, removing or retyping a
 * field makes older serialized copies unreadable.
 */
package com.cyrolio.Club.Model;

import java.io.Serializable;
import java.util.List;

public class ClubInfo implements Serializable {

    /**
     * int counts and role default to 0 when never set, so 0 cannot tell "unset" apart from a real
     * zero.
     */
    private int venueNum;
    private String id;
    private String name;
    private String clubCategory;
    private String teamCategory;
    private String fullName;
    private String cover;
    private String abbreviation;
    private String city;
    private String logo;
    private String signature;
    private String introduce;
    /**
     * All the boolean flags default to false when never set. Each has an isXxx getter and a setXxx
     * setter that store the value as given.
     */
    private boolean hasAccount;
    private boolean hasActivity;
    private boolean hasApply;
    private boolean hasEntryVenue;
    private boolean hasNotice;
    private boolean hasAddService;
    private boolean hasGlobalService;
    private boolean hasExitClub;
    private boolean hasUserAdmittance;
    private boolean hasUserAdmittanceRecord;
    private boolean hasOpenAddService;
    private boolean hasOpenGlobalService;
    private boolean hasPhoto;
    private boolean hasSet;
    /**
     * The field keeps the "is" prefix, but its setter is setAdminOrCreator and its getter is
     * isAdminOrCreator, so bean-style tools see the property as adminOrCreator, not
     * isAdminOrCreator.
     */
    private boolean isAdminOrCreator;
    /**
     * Same naming pattern as isAdminOrCreator: the setter is setApprove and the getter is
     * isApprove.
     */
    private boolean isApprove;
    /**
     * Plain int with no range enforced here; any value the setter gets is stored unchanged.
     */
    private int role;
    private int memberNum;
    private int platformMemberNum;
    /**
     * The list fields stay null until set. Code reading them must handle null as well as empty.
     */
    private List<ActivitiesBean> activities;
    private List<ClubMember> users;
    private List<ClubPhoto> photos;
    private List<TeamTrainingsBean> teamTrainings;

    public int getVenueNum() {
        return venueNum;
    }

    public void setVenueNum(int venueNum) {
        this.venueNum = venueNum;
    }

    public boolean isHasAddService() {
        return hasAddService;
    }

    public void setHasAddService(boolean hasAddService) {
        this.hasAddService = hasAddService;
    }

    public boolean isHasOpenAddService() {
        return hasOpenAddService;
    }

    public void setHasOpenAddService(boolean hasOpenAddService) {
        this.hasOpenAddService = hasOpenAddService;
    }

    public boolean isHasOpenGlobalService() {
        return hasOpenGlobalService;
    }

    public void setHasOpenGlobalService(boolean hasOpenGlobalService) {
        this.hasOpenGlobalService = hasOpenGlobalService;
    }

    public boolean isAdminOrCreator() {
        return isAdminOrCreator;
    }

    /**
     * Assigns without "this." because the parameter name differs from the field name, so the
     * assignment still targets the field.
     */
    public void setAdminOrCreator(boolean adminOrCreator) {
        isAdminOrCreator = adminOrCreator;
    }

    public boolean isHasEntryVenue() {
        return hasEntryVenue;
    }

    public void setHasEntryVenue(boolean hasEntryVenue) {
        this.hasEntryVenue = hasEntryVenue;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClubCategory() {
        return clubCategory;
    }

    public void setClubCategory(String clubCategory) {
        this.clubCategory = clubCategory;
    }

    public String getTeamCategory() {
        return teamCategory;
    }

    public void setTeamCategory(String teamCategory) {
        this.teamCategory = teamCategory;
    }

    public boolean isHasPhoto() {
        return hasPhoto;
    }

    public void setHasPhoto(boolean hasPhoto) {
        this.hasPhoto = hasPhoto;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public boolean isHasAccount() {
        return hasAccount;
    }

    public void setHasAccount(boolean hasAccount) {
        this.hasAccount = hasAccount;
    }

    public boolean isHasActivity() {
        return hasActivity;
    }

    public void setHasActivity(boolean hasActivity) {
        this.hasActivity = hasActivity;
    }

    public boolean isHasApply() {
        return hasApply;
    }

    public void setHasApply(boolean hasApply) {
        this.hasApply = hasApply;
    }

    public boolean isHasExitClub() {
        return hasExitClub;
    }

    public void setHasExitClub(boolean hasExitClub) {
        this.hasExitClub = hasExitClub;
    }

    public boolean isHasGlobalService() {
        return hasGlobalService;
    }

    public void setHasGlobalService(boolean hasGlobalService) {
        this.hasGlobalService = hasGlobalService;
    }

    public boolean isApprove() {
        return isApprove;
    }

    /**
     * Same pattern as setAdminOrCreator: the parameter name differs from the field, so no "this."
     * is needed.
     */
    public void setApprove(boolean approve) {
        isApprove = approve;
    }

    public boolean isHasNotice() {
        return hasNotice;
    }

    public void setHasNotice(boolean hasNotice) {
        this.hasNotice = hasNotice;
    }

    public boolean isHasSet() {
        return hasSet;
    }

    public void setHasSet(boolean hasSet) {
        this.hasSet = hasSet;
    }

    public boolean isHasUserAdmittance() {
        return hasUserAdmittance;
    }

    public void setHasUserAdmittance(boolean hasUserAdmittance) {
        this.hasUserAdmittance = hasUserAdmittance;
    }

    public boolean isHasUserAdmittanceRecord() {
        return hasUserAdmittanceRecord;
    }

    public void setHasUserAdmittanceRecord(boolean hasUserAdmittanceRecord) {
        this.hasUserAdmittanceRecord = hasUserAdmittanceRecord;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public int getPlatformMemberNum() {
        return platformMemberNum;
    }

    public void setPlatformMemberNum(int platformMemberNum) {
        this.platformMemberNum = platformMemberNum;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object, and in
     * any other holder of the same list.
     */
    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    /**
     * Keeps the reference as passed, with no copy or null check. A later change to the caller's
     * list is seen here too.
     */
    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    /**
     * Same sharing rule as getActivities: the caller gets the live list, not a copy.
     */
    public List<ClubPhoto> getPhotos() {
        return photos;
    }

    public void setPhotos(List<ClubPhoto> photos) {
        this.photos = photos;
    }

    /**
     * Same sharing rule as getActivities: the caller gets the live list, not a copy.
     */
    public List<TeamTrainingsBean> getTeamTrainings() {
        return teamTrainings;
    }

    public void setTeamTrainings(List<TeamTrainingsBean> teamTrainings) {
        this.teamTrainings = teamTrainings;
    }

    /**
     * Same sharing rule as getActivities: the caller gets the live list, not a copy.
     */
    public List<ClubMember> getUsers() {
        return users;
    }

    /**
     * Stores the given reference unchanged, so null is kept as null.
     */
    public void setUsers(List<ClubMember> users) {
        this.users = users;
    }
}
