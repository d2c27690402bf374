package com.ralmetec.xingdong.jpush;

/**
 * Serial-number filter posted by the screen dialogs: all numbers or the range startSeq-endSeq,
 * and all statuses (the default: ScreenNftDialog has no status choice) or only those for sale.
 */
public class SeqScreenEvent {
    private boolean allSeq;
    private boolean allSeqStatus = true;
    private int startSeq;
    private int endSeq;

    public boolean isAllSeq() {
        return allSeq;
    }

    public void setAllSeq(boolean allSeq) {
        this.allSeq = allSeq;
    }

    public boolean isAllSeqStatus() {
        return allSeqStatus;
    }

    public void setAllSeqStatus(boolean allSeqStatus) {
        this.allSeqStatus = allSeqStatus;
    }

    public int getStartSeq() {
        return startSeq;
    }

    public void setStartSeq(int startSeq) {
        this.startSeq = startSeq;
    }

    public int getEndSeq() {
        return endSeq;
    }

    public void setEndSeq(int endSeq) {
        this.endSeq = endSeq;
    }
}
