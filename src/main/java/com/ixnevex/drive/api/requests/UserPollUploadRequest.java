/*
 * Gson body for poll answers. data starts as an empty PollData, so getData never returns null and
 * callers fill it through setSelectedUserPolls. The list is written as Data.SelectedUserPolls
 * beside whatever fields PollData inherits from Data.
 */
package com.ixnevex.drive.api.requests;

import com.ixnevex.drive.api.objects.SelectedUserPoll;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answers a user gave to a poll.
 */
public class UserPollUploadRequest {

    @Expose
    @SerializedName("Data")
    private PollData data = new PollData();

    public PollData getData() {
        return data;
    }

    public static class PollData extends Data {
        @Expose
        @SerializedName("SelectedUserPolls")
        private List<SelectedUserPoll> selectedUserPolls;

        public List<SelectedUserPoll> getSelectedUserPolls() {
            return selectedUserPolls;
        }

        public void setSelectedUserPolls(List<SelectedUserPoll> selectedUserPolls) {
            this.selectedUserPolls = selectedUserPolls;
        }
    }
}
