package com.peldaren.app.adapter;

import android.content.Context;

import com.peldaren.app.activity.ExpertDetailsActivity;
import com.peldaren.app.apiModel.FitnessTrainerResponse;

import java.util.List;

/**
 * Grid of experts found by the search; a tap opens the expert's details, which read
 * MyServiceFragmentSideMenu.expert_list at the same position.
 */
public class MyExpertAdapter extends MyFitnessAdapter {

    public MyExpertAdapter(Context context, List<FitnessTrainerResponse.Datum> mData) {
        super(context, mData, ExpertDetailsActivity.class);
    }
}
