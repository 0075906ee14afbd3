/*
 * Immutable holder for one rule's display name and number, both kept as strings that ruleAdapter
 * puts into a row.
 */
package com.velleto.colregs;

public class rule_list {
    private String ruleName;
    private String ruleNumber;

    public rule_list(String rule_name,String rule_number)
    {
        ruleName=rule_name;
        ruleNumber=rule_number;
    }

    //Getters
    public String getRuleName() {
        return ruleName;
    }

    public String getRuleNumber() {
        return ruleNumber;
    }


}
