/*
 * Carries one case record as plain fields behind getter and setter pairs with no logic between
 * them, so each getter returns what its setter last stored. The three int identifiers read as 0
 * until set. user_id and insurer_id are Integer and read as null, so only for those two can a
 * caller tell a missing value from a set one. Unlike FormToSend, this class does not implement
 * Serializable.
 */
package com.ixvilix.emaq.models;

public class Cases {
    private String policy, policyholder_name, policyholder_card_id, insured_name, insured_card_id, beneficiary_name,
        beneficiary_card_id, adviser_name;
    /**
     * id, id_ and id_fk_cases are three independent fields with separate setters. Nothing here
     * keeps them equal or related, so each must be set on its own.
     */
    private int id, id_, id_fk_cases;
    /**
     * Unboxing getUser_id or getInsurer_id into an int when the field was never set throws
     * NullPointerException.
     */
    private Integer user_id, insurer_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_() {
        return id_;
    }

    public void setId_(int id_) {
        this.id_ = id_;
    }

    public int getId_fk_cases() {
        return id_fk_cases;
    }

    public void setId_fk_cases(int id_fk_cases) {
        this.id_fk_cases = id_fk_cases;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getPolicyholder_name() {
        return policyholder_name;
    }

    public void setPolicyholder_name(String policyholder_name) {
        this.policyholder_name = policyholder_name;
    }

    public String getPolicyholder_card_id() {
        return policyholder_card_id;
    }

    public void setPolicyholder_card_id(String policyholder_card_id) {
        this.policyholder_card_id = policyholder_card_id;
    }

    public String getInsured_name() {
        return insured_name;
    }

    public void setInsured_name(String insured_name) {
        this.insured_name = insured_name;
    }

    public String getInsured_card_id() {
        return insured_card_id;
    }

    public void setInsured_card_id(String insured_card_id) {
        this.insured_card_id = insured_card_id;
    }

    public String getBeneficiary_name() {
        return beneficiary_name;
    }

    public void setBeneficiary_name(String beneficiary_name) {
        this.beneficiary_name = beneficiary_name;
    }

    public String getBeneficiary_card_id() {
        return beneficiary_card_id;
    }

    public void setBeneficiary_card_id(String beneficiary_card_id) {
        this.beneficiary_card_id = beneficiary_card_id;
    }

    public String getAdviser_name() {
        return adviser_name;
    }

    public void setAdviser_name(String adviser_name) {
        this.adviser_name = adviser_name;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Integer getInsurer_id() {
        return insurer_id;
    }

    public void setInsurer_id(Integer insurer_id) {
        this.insurer_id = insurer_id;
    }
}
