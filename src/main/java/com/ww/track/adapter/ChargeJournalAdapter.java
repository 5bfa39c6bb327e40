/*
 * Feeds a RecyclerView one item_charge_journal row per card journal entry, formatting its time and
 * signed count; Holder finds the four text views once per inflated row.
 */
package com.ww.track.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ww.track.R;
import com.ww.track.bean.CardRechargeJournal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One row per card journal entry: time, card type, number of cards and, if asked, the account.
 */
public class ChargeJournalAdapter extends RecyclerView.Adapter<ChargeJournalAdapter.Holder> {

    private List<CardRechargeJournal> list;
    private final boolean showAccount;
    /**
     * One formatter serves every row, using the device's default locale and time zone.
     * SimpleDateFormat keeps internal state, so it must stay on the binding thread.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public ChargeJournalAdapter(List<CardRechargeJournal> list, boolean showAccount) {
        this.list = list;
        this.showAccount = showAccount;
    }

    /**
     * Replaces the list without notifying, so the caller must call a notify method afterwards.
     */
    public void setList(List<CardRechargeJournal> list) {
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charge_journal, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CardRechargeJournal item = list.get(position);
        // createTime is in seconds while Date takes milliseconds. For example, 60 becomes 60000
        // ms, one minute after the epoch. The multiplication is done in long.
        holder.time.setText(format.format(new Date(item.getCreateTime() * 1000)));
        holder.type.setText(item.getCardTypeName());
        // Only positive counts get a plus sign, because negatives already carry their minus. For
        // example, 5 shows "+5", -3 shows "-3" and 0 shows "0".
        holder.num.setText((item.getNum() > 0 ? "+" : "") + item.getNum());
        holder.account.setText(item.getAccountName());
        // GONE rather than INVISIBLE, so the row closes up when the account is hidden.
        holder.account.setVisibility(showAccount ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so pass an empty list instead.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView type;
        final TextView num;
        final TextView account;

        Holder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.journal_time);
            type = itemView.findViewById(R.id.journal_type);
            num = itemView.findViewById(R.id.journal_num);
            account = itemView.findViewById(R.id.journal_account);
        }
    }
}
