/*
 * Fetches an account's recent statement through HomePresenter and shows the result as a graph or a
 * statement list, chosen by the GraphViewType passed in. newInstance puts the wrapped account, the
 * view type and the limit flag into the arguments. onCreate reads them back and builds the
 * presenter from the application's DAO session and shared preferences, and onViewCreated then
 * requests statement details. Of the many HomeContract.View callbacks implemented, only
 * hideProgressBar, setPresenter and setupGraph act; setupGraph replaces the graphLayout child
 * fragment.
 */
package com.nornerix.microbanking.main.home.graph;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.statement.FullStatement.DAO.Details;
import com.nornerix.microbanking.databinding.FragmentGraphAndTransactionBinding;
import com.nornerix.microbanking.main.home.HomeContract;
import com.nornerix.microbanking.main.home.HomePresenter;
import com.nornerix.microbanking.main.home.HorizontalAdapter;
import com.nornerix.microbanking.main.home.event.response.EventResponse;
import com.nornerix.microbanking.main.home.graph.model.GraphResponseDetail;
import com.nornerix.microbanking.main.home.model.BankingService;
import com.nornerix.microbanking.model.BannerDetail;
import com.nornerix.microbanking.model.Category;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.FooterBannerDetail;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.navigation.contactus.pojo.BankDetails;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.DateTimeUtils;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class GraphAndTransactionFragment extends Fragment implements HomeContract.View, HorizontalAdapter.HorizontalAdapterInterface {

    private FragmentGraphAndTransactionBinding binding;
    private AccountDetail accountDetail;
    /**
     * Argument key for the Parceler-wrapped AccountDetail; "type" and "hasLimit" are the other two
     * keys.
     */
    private static final String ACCOUNT_DETAILS = "ACCOUNT_DETAILS";
    private HomeContract.Presenter presenter;
    private Constant.GraphViewType viewType;
    private TmkSharedPreferences preferences;
    /**
     * Passed on to StatementListFragment; the List case overrides it to false.
     */
    private boolean hasLimit = false;

    public GraphAndTransactionFragment() {
        // Required empty public constructor
    }


    public static GraphAndTransactionFragment newInstance(AccountDetail accountDetail, Constant.GraphViewType type,boolean hasLimit) {
        GraphAndTransactionFragment fragment = new GraphAndTransactionFragment();
        Bundle args = new Bundle();
        args.putParcelable(ACCOUNT_DETAILS, Parcels.wrap(accountDetail));
        args.putSerializable("type", type);
        args.putBoolean("hasLimit", hasLimit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure while unwrapping or casting is printed and skipped. Any field not yet read
        // keeps its default: null for the account and view type, false for the limit.
        try {
            if (getArguments() != null) {
                accountDetail = Parcels.unwrap(getArguments().getParcelable(ACCOUNT_DETAILS));
                viewType = (Constant.GraphViewType) getArguments().getSerializable("type");
                hasLimit =  getArguments().getBoolean("hasLimit");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onCreate runs after the fragment is attached, so requireActivity and requireContext have
        // a host to return here.
        DaoSession daoSession = ((MoboScanApplication) requireActivity().getApplication()).getDaoSession();
        preferences = new TmkSharedPreferences(requireContext());
        // Built here so it exists before onViewCreated uses it; setPresenter can later replace it.
        presenter = new HomePresenter(this, daoSession, preferences);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_graph_and_transaction, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an account no statement request is made.
        if (accountDetail != null) {
            // Asks for statement details from DateTimeUtils.getPastDates with 30 up to the current
            // date, both formatted as yyyy-MM-dd, passing the MPIN kept in preferences.
            presenter.getStatementDetails(accountDetail.getAccountNumber(), DateTimeUtils.getPastDates("yyyy-MM-dd", 30), DateTimeUtils.getCurrentDate("yyyy-MM-dd"), preferences.getMpin());
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void showProgress(String title, String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideProgressBar() {
        // The only progress indicator this fragment changes; showProgress and hideProgress are
        // left empty.
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMsg(String title, String message) {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void setUpServices(ArrayList<ServiceDetail> serviceDetails) {

    }

    @Override
    public void setUpRecentServices(ArrayList<ServiceDetail> serviceDetails) {

    }

    @Override
    public void onItemClicked(int position, ServiceDetail serviceDetail) {

    }

    @Override
    public void setUpAccount(com.nornerix.microbanking.profile.model.Details details) {

    }

    @Override
    public void onStatementCallBack(Details details) {

    }

    @Override
    public void onStatementFetchedFaild(String message) {

    }

    /**
     * Chooses the child fragment from viewType. Graph and Graph_And_List both host GraphFragment,
     * each passing its own type along. List hosts StatementListFragment with the account. Each
     * replace uses commitNow, so the child is attached before this returns. Any exception,
     * including a null viewType reaching the switch, is printed and no child is shown.
     */
    @Override
    public void setupGraph(GraphResponseDetail responseDetail) {
        try {
            // These clients show graph data bundled in the assets
            if(Constant.CLIENT_ID.equalsIgnoreCase("CLIENT_ID_PLACEHOLDER_1") || Constant.CLIENT_ID.equalsIgnoreCase("CLIENT_ID_PLACEHOLDER_2")){
                // For these clients the presenter's response is discarded and replaced by the
                // asset copy, which is an empty GraphResponseDetail if the file cannot be read.
                responseDetail = readGraphDataFromAsset();
            }
            switch (viewType) {
                case Graph:
                    getChildFragmentManager().beginTransaction().replace(R.id.graphLayout, GraphFragment.newInstance(responseDetail, Constant.GraphViewType.Graph), getString(R.string.graph)).commitNow();
                    break;
                case List:
                    // The list mode always shows without a limit, whatever newInstance received.
                    hasLimit = false;
                    getChildFragmentManager().beginTransaction().replace(R.id.graphLayout, StatementListFragment.newInstance(accountDetail, responseDetail, hasLimit), getString(R.string.recent)).commitNow();
                    break;
                case Graph_And_List:
                    getChildFragmentManager().beginTransaction().replace(R.id.graphLayout, GraphFragment.newInstance(responseDetail, Constant.GraphViewType.Graph_And_List), getString(R.string.graph)).commitNow();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads assets/graph_data.json as UTF-8 and parses it with Gson into a GraphResponseDetail. On
     * any failure, such as a missing file or malformed JSON, it returns the empty object created
     * first instead of null.
     */
    private GraphResponseDetail readGraphDataFromAsset() {
        GraphResponseDetail graphData = new GraphResponseDetail();
        try {
            String json = null;
            InputStream inputStream = requireContext().getAssets().open("graph_data.json");
            // The buffer is sized from available(), and a single read fills it before the stream
            // is closed.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
            Type graphDataType = new TypeToken<GraphResponseDetail>() {
            }.getType();
            graphData = new Gson().fromJson(json, graphDataType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return graphData;
    }

    @Override
    public void setUpBanner(List<BannerDetail> bannerDetails) {

    }

    @Override
    public void setUpHtBanner(List<FooterBannerDetail> htBannerDetails) {

    }

    /**
     * Replaces the presenter built in onCreate; the statement request in onViewCreated goes to
     * whichever presenter is set at that time.
     */
    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEventFetched(EventResponse response) {

    }

    @Override
    public void onEventFailed(String message) {

    }

    @Override
    public void setUpBankDetails(BankDetails bankDetails) {

    }

    @Override
    public void setUpUserAccount(String info) {

    }

    @Override
    public void setUpUserDetails(String name, String number) {

    }

    @Override
    public void recentCategoryFetchedSuccess(ArrayList<Category> categoryArrayList) {

    }

    @Override
    public void onCategoryFetchedFailed(String message) {

    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void onBankingServiceFetched(ArrayList<BankingService> bankingServices) {

    }

    @Override
    public void accessTokenFailed(boolean isFailed) {

    }
}
