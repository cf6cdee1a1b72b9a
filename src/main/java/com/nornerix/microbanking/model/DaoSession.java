/*
 * Builds one greenDAO session over a database. For each of six entity types it copies that DAO's
 * configuration from the given map and sets up the copy's identity scope. It then builds the DAO
 * bound to this session and registers it under the entity class. The configs are kept so that
 * clear() can empty every scope, and the getters hand out the DAOs.
 */
package com.nornerix.microbanking.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import com.nornerix.microbanking.notice.NoticeDetail;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each DAO's configuration; each holds the identity scope its DAO uses,
     * which clear() empties.
     */
    private final DaoConfig tokenResponseDaoConfig;
    private final DaoConfig accountDetailDaoConfig;
    private final DaoConfig branchDetailDaoConfig;
    private final DaoConfig smsTokenDetailsDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig noticeDetailDaoConfig;

    private final TokenResponseDao tokenResponseDao;
    private final AccountDetailDao accountDetailDao;
    private final BranchDetailDao branchDetailDao;
    private final SmsTokenDetailsDao smsTokenDetailsDao;
    private final CategoryDao categoryDao;
    private final NoticeDetailDao noticeDetailDao;

    /**
     * The map must hold an entry for each of the six DAO classes; a missing one makes get return
     * null, and the clone call then throws NullPointerException. The type argument gives all six
     * DAOs the same kind of identity scope.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so the identity scope set up on the next line
        // belongs to this copy and not to the config held in the map.
        tokenResponseDaoConfig = daoConfigMap.get(TokenResponseDao.class).clone();
        tokenResponseDaoConfig.initIdentityScope(type);

        accountDetailDaoConfig = daoConfigMap.get(AccountDetailDao.class).clone();
        accountDetailDaoConfig.initIdentityScope(type);

        branchDetailDaoConfig = daoConfigMap.get(BranchDetailDao.class).clone();
        branchDetailDaoConfig.initIdentityScope(type);

        smsTokenDetailsDaoConfig = daoConfigMap.get(SmsTokenDetailsDao.class).clone();
        smsTokenDetailsDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        noticeDetailDaoConfig = daoConfigMap.get(NoticeDetailDao.class).clone();
        noticeDetailDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is ready, since each one takes its config at
        // construction.
        tokenResponseDao = new TokenResponseDao(tokenResponseDaoConfig, this);
        accountDetailDao = new AccountDetailDao(accountDetailDaoConfig, this);
        branchDetailDao = new BranchDetailDao(branchDetailDaoConfig, this);
        smsTokenDetailsDao = new SmsTokenDetailsDao(smsTokenDetailsDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        noticeDetailDao = new NoticeDetailDao(noticeDetailDaoConfig, this);

        // Registering maps each entity class to its DAO in the base session, so entity-level calls
        // on the session reach the right DAO.
        registerDao(TokenResponse.class, tokenResponseDao);
        registerDao(AccountDetail.class, accountDetailDao);
        registerDao(BranchDetail.class, branchDetailDao);
        registerDao(SmsTokenDetails.class, smsTokenDetailsDao);
        registerDao(Category.class, categoryDao);
        registerDao(NoticeDetail.class, noticeDetailDao);
    }

    /**
     * Empties all six identity scopes, so cached entities are dropped and later loads build fresh
     * instances; the stored rows are untouched.
     */
    public void clear() {
        tokenResponseDaoConfig.clearIdentityScope();
        accountDetailDaoConfig.clearIdentityScope();
        branchDetailDaoConfig.clearIdentityScope();
        smsTokenDetailsDaoConfig.clearIdentityScope();
        categoryDaoConfig.clearIdentityScope();
        noticeDetailDaoConfig.clearIdentityScope();
    }

    public TokenResponseDao getTokenResponseDao() {
        return tokenResponseDao;
    }

    public AccountDetailDao getAccountDetailDao() {
        return accountDetailDao;
    }

    public BranchDetailDao getBranchDetailDao() {
        return branchDetailDao;
    }

    public SmsTokenDetailsDao getSmsTokenDetailsDao() {
        return smsTokenDetailsDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public NoticeDetailDao getNoticeDetailDao() {
        return noticeDetailDao;
    }

}
