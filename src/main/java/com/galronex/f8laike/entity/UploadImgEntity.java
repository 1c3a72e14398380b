package com.galronex.f8laike.entity;

import java.util.List;

public class UploadImgEntity {

    private List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> entity;
    private int code;

    public List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> getEntity() {
        return entity;
    }

    public int getCode() {
        return code;
    }
}
