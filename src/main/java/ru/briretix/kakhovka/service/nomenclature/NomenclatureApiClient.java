/*
 * Retrofit endpoints for a cafe's menu, each path filled with the cafe id. Because every path
 * starts with a slash, Retrofit resolves it from the host root of the base URL.
 */
package ru.briretix.kakhovka.service.nomenclature;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import ru.briretix.kakhovka.domain.nomenclature.ProductsGroup;
import ru.briretix.kakhovka.domain.nomenclature.ProductsInGroup;

public interface NomenclatureApiClient {

    @GET("/nomenclature/{cafeId}/groups/all")
    Call<List<ProductsInGroup>> getAllProducts(@Path("cafeId") String cafeId);

    @GET("/nomenclature/{cafeId}/groups/{groupId}/")
    Call<ProductsInGroup> getNomenclature(@Path("cafeId") String cafeId, @Path("groupId") String groupId);

    @GET("/nomenclature/{cafeId}/groups/")
    Call<List<ProductsGroup>> getNomenclatureGroups(@Path("cafeId") String cafeId);
}
