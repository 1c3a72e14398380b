/*
 * Holds a list of per-entry records and one summary object; the summary's fsje_hz and jcje_hz are
 * stored separately, not computed here from the list.
 */
package com.galronex.f8laike.entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CrashBankTop10Entity {
    private List<CashBanksBean> cashBanks;
    private BankSummaryBean bankSummary;

    @Getter
    @Setter
    public static class CashBanksBean {

        private double seqno;
        private String zhdm;
        private String zhmc;
        private double fsje;
        private double jcje;
        
    }
    @Getter
    @Setter
    public static class BankSummaryBean {

        private double fsje_hz;
        private double jcje_hz;
        
    }
}
