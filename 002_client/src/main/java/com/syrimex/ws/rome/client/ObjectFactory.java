/*
 * Supplies a no-argument factory method for each request and response class of the web service
 * client, each returning a fresh, empty instance that the caller fills through setters. JAXB reads
 * this class as a registry when it builds its context, and the port interface names it in
 * @XmlSeeAlso, so the types reachable from here can be marshalled even where no method signature
 * mentions them. Methods come in params/result pairs, one pair per operation of the port
 * interface, in no meaningful order. The factory holds no fields, so no state is shared between
 * calls.
 */
package com.syrimex.ws.rome.client;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * Each factory just calls the public no-arg constructor, so the returned object has every
     * reference field null and every int field 0 until set; nothing here validates or defaults
     * values.
     */
    public NumberLookupParams createNumberLookupParams() {
        return new NumberLookupParams();
    }

    public DeleteUserResult createDeleteUserResult() {
        return new DeleteUserResult();
    }

    public GetActiveTablesResult createGetActiveTablesResult() {
        return new GetActiveTablesResult();
    }

    public GetTablesIDSubIDResult createGetTablesIDSubIDResult() {
        return new GetTablesIDSubIDResult();
    }

    public GetActiveTablesParams createGetActiveTablesParams() {
        return new GetActiveTablesParams();
    }

    public VsxiRouteLookupResult createVsxiRouteLookupResult() {
        return new VsxiRouteLookupResult();
    }

    public ReplaceResult createReplaceResult() {
        return new ReplaceResult();
    }

    public DeleteTableParams createDeleteTableParams() {
        return new DeleteTableParams();
    }

    /**
     * Building a request through here or with new gives the same empty object; setters must then
     * fill the required fields before the call is sent.
     */
    public ReplaceParams createReplaceParams() {
        return new ReplaceParams();
    }

    public RouteLookupParams createRouteLookupParams() {
        return new RouteLookupParams();
    }

    public DeleteTableResult createDeleteTableResult() {
        return new DeleteTableResult();
    }

    public StatsParams createStatsParams() {
        return new StatsParams();
    }

    public DeleteParams createDeleteParams() {
        return new DeleteParams();
    }

    public CreateTableParams createCreateTableParams() {
        return new CreateTableParams();
    }

    public DownloadResult createDownloadResult() {
        return new DownloadResult();
    }

    public StatsResult createStatsResult() {
        return new StatsResult();
    }

    public AddUserResult createAddUserResult() {
        return new AddUserResult();
    }

    public QueryResult createQueryResult() {
        return new QueryResult();
    }

    public QueryParams createQueryParams() {
        return new QueryParams();
    }

    public DeleteResult createDeleteResult() {
        return new DeleteResult();
    }

    public GetTablesIDSubIDParams createGetTablesIDSubIDParams() {
        return new GetTablesIDSubIDParams();
    }

    public UpdateParams createUpdateParams() {
        return new UpdateParams();
    }

    public PushVSXiClusterConfigParams createPushVSXiClusterConfigParams() {
        return new PushVSXiClusterConfigParams();
    }

    public RouteLookupResult createRouteLookupResult() {
        return new RouteLookupResult();
    }

    public UpdateResult createUpdateResult() {
        return new UpdateResult();
    }

    public DeleteUserParams createDeleteUserParams() {
        return new DeleteUserParams();
    }

    public AddUserParams createAddUserParams() {
        return new AddUserParams();
    }

    public CopyTableResult createCopyTableResult() {
        return new CopyTableResult();
    }

    public ActivateTableResult createActivateTableResult() {
        return new ActivateTableResult();
    }

    public NumberLookupResult createNumberLookupResult() {
        return new NumberLookupResult();
    }

    public ActivateTableParams createActivateTableParams() {
        return new ActivateTableParams();
    }

    public GetTableListResult createGetTableListResult() {
        return new GetTableListResult();
    }

    public PushVSXiClusterConfigResult createPushVSXiClusterConfigResult() {
        return new PushVSXiClusterConfigResult();
    }

    public GetTableListParams createGetTableListParams() {
        return new GetTableListParams();
    }

    public CreateTableResult createCreateTableResult() {
        return new CreateTableResult();
    }

    public DownloadParams createDownloadParams() {
        return new DownloadParams();
    }

    public CopyTableParams createCopyTableParams() {
        return new CopyTableParams();
    }

    public VsxiRouteLookupParams createVsxiRouteLookupParams() {
        return new VsxiRouteLookupParams();
    }
}
